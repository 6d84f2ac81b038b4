/*
 * Checks the main menu and the news screen under the PruebaApp helpers: the menu shows its image
 * and three labelled buttons, and each click starts the matching screen.
 */
package domicilios.Mister.Pollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class MainTest extends PruebaApp {

	@Test
	public void inicioMuestraImagenYBotonesQueAbrenCadaPantalla() throws Exception {
		main m = abrir(main.class, null);
		assertNotNull(m._imageview1.getObject().getDrawable());
		// The image is expected to span the full layout width.
		assertEquals(m.layout.getWidth(), m._imageview1.getObject().getWidth());
		assertEquals("Registro", m._btnregistro.getText());
		assertEquals("Noticias", m._btnnoticias.getText());
		assertEquals("Pedido", m._btnpedido.getText());
		m._btnregistro.getObject().performClick();
		// getNextStartedActivity takes the intent off the queue, so each click is checked against
		// its own intent.
		assertEquals(registro.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		m._btnnoticias.getObject().performClick();
		assertEquals(noticias.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		m._btnpedido.getObject().performClick();
		assertEquals(pedido.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noticiasMuestraTituloImagenYAyuda() throws Exception {
		main m = abrir(main.class, null);
		m._btnnoticias.getObject().performClick();
		Activity n = siguiente(m);
		// The title sits at the top and the image right under it: the image's top equals the
		// title's height.
		assertEquals(0, conTexto(n, "Noticias").getTop());
		assertEquals("Pulse Atrás para volver al menú principal.", ((TextView) conTexto(n, "Pulse Atrás")).getText().toString());
		ImageView imagen = (ImageView) ((ViewGroup) conTexto(n, "Noticias").getParent()).getChildAt(1);
		assertNotNull(imagen.getDrawable());
		assertEquals(conTexto(n, "Noticias").getHeight(), imagen.getTop());
	}
}
