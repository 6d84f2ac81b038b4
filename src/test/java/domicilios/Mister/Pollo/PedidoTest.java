package domicilios.Mister.Pollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the order screen against the test server held in servidor, as a saved customer opened
 * from main. It answers dialogs through responder, in the order they appear, and reads what was
 * shown through mensajes, where entry 0 is always the GPS question. Each test waits with esperar
 * for the server replies and then checks the lists, labels, toasts, the tmppedido table and the
 * headers and items the server received.
 */
public class PedidoTest extends PruebaApp {
	private static final String CEDULA = "12345678";
	/** The customer's city code on the server; null: the server doesn't know the customer. */
	private String ciudadEnServidor = "02";
	private static final String GPS = "Enviar su ubicación GPS?: Para ubicar mejor el sitio de recepción del pedido Ud. puede habilitar el GPS de su dispositivo (Si lo tiene). Desea hacerlo?";

	/** A registered customer opens the order screen from main, answering the GPS question. */
	private pedido abrirPedido(String gps, String... masRespuestas) throws Exception {
		if (ciudadEnServidor != null)
			servidor.clientes.put(CEDULA, Map.of("cedula", CEDULA, "ciudad", ciudadEnServidor));
		main m = clienteGuardado(CEDULA, "ANA PEÑA", "0503");
		String[] respuestas = new String[masRespuestas.length + 1];
		respuestas[0] = gps;
		System.arraycopy(masRespuestas, 0, respuestas, 1, masRespuestas.length);
		responder(respuestas);
		m._btnpedido.getObject().performClick();
		return (pedido) siguiente(m);
	}

	/** The service gives no menu nor message of the day, so no box shows them. */
	private void sinAvisosDelDia() {
		servidor.parametros.put("menu_del_dia", "");
		servidor.parametros.put("mensaje_del_dia", "");
	}

	/** Opens the order screen with no message of the day, once the catalogue and the checks have arrived. */
	private pedido abrirPedidoListo(String gps) throws Exception {
		sinAvisosDelDia();
		pedido p = abrirPedido(gps);
		esperar(() -> p._lsvlineas.getSize() == 3 && p._lsvarticulos.getSize() == 2 && p._spnciudad.getObject().getCount() == 5
				&& p._lblvrdomicilio.getText().equals("3000") && servidor.atendidas.containsAll(Arrays.asList(
						"/verificarclientewxlr.php", "/bloqueadowxlr.php", "/dbloqueadowxlr.php")));
		return p;
	}

	private static void tocar(ListView lista, int fila) {
		shadowOf(lista).performItemClick(fila);
	}

	/**
	 * Builds the row view through the adapter and returns its linea-th TextView, counting only
	 * TextViews, or null if there are fewer.
	 */
	private static String filaTexto(ListView lista, int fila, int linea) {
		View vista = lista.getAdapter().getView(fila, null, lista);
		int textos = 0;
		for (int i = 0; i < ((android.view.ViewGroup) vista).getChildCount(); i++) {
			View hijo = ((android.view.ViewGroup) vista).getChildAt(i);
			if (hijo instanceof TextView && textos++ == linea)
				return ((TextView) hijo).getText().toString();
		}
		return null;
	}

	/** Chooses a product of the line shown, sets the quantity by typing and adds it. */
	private static void agregar(pedido p, int producto, String cantidad) {
		tocar(p._lsvarticulos.getObject(), producto);
		p._txtcant.getObject().setText(cantidad);
		p._btnagregar.getObject().performClick();
	}

	/**
	 * group_concat yields null on an empty table, which is why the tests compare with null for an
	 * empty order; rows come out as descripcion|cantidad|precio|total|codigo separated by ';'.
	 */
	private static String tmppedido() {
		return main._sqlmain.ExecQuerySingleResult("select group_concat(descripcion||'|'||cantidad||'|'||precio||'|'||total||'|'||codigo, ';') from tmppedido");
	}

	@Test
	public void abrirMuestraServicioAvisosYCatalogo() throws Exception {
		// Makes the service report version 2.0, which this test expects to bring the update
		// warning as the fourth message.
		servidor.parametros.put("version", "2.0");
		pedido p = abrirPedido("No", "OK", "OK", "OK");
		esperar(() -> mensajes().size() == 4 && p._lsvlineas.getSize() == 3 && p._lsvarticulos.getSize() == 2
				&& p._spnciudad.getObject().getCount() == 5);
		assertEquals(Arrays.asList(GPS, "Nuestra especialidad de hoy:: Hoy: pollo con champiñones y alitas BBQ",
				"Mensaje importante:: ¡Bienvenido a Mister Pollo! Hoy atendemos hasta las 10 p. m.",
				"Atención: Hay una versión más reciente de ésta aplicación, es altamente recomendable actualizarla bajándola de Play Store."), mensajes());
		assertEquals("3000", p._lblvrdomicilio.getText());
		assertEquals("Pollo asado(Imágen no disponible) Pulse aquí para seleccionar", filaTexto(p._lsvlineas.getObject(), 0, 0));
		assertEquals("Pollo con champiñones\n $ 28,000", filaTexto(p._lsvarticulos.getObject(), 0, 0));
		assertEquals("Bogotá", p._spnciudad.getObject().getItemAtPosition(1));
		assertFalse(p.isFinishing());
	}

	@Test
	public void servicioCerradoAvisaYSale() throws Exception {
		// An abierto value of "0" is expected to close the screen after the single notice.
		servidor.parametros.put("abierto", "0");
		sinAvisosDelDia();
		pedido p = abrirPedido("No", "OK");
		esperar(() -> p.isFinishing());
		assertEquals("Lo sentimos: En este momento no estamos prestando servicio.", mensajes().get(1));
	}

	@Test
	public void dispositivoOClienteBloqueadoAvisaYSale() throws Exception {
		sinAvisosDelDia();
		// Gives the device an id the server treats as blocked, so the device notice is expected as
		// message 1.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dispositivo-bloqueado");
		pedido p = abrirPedido("No", "OK");
		esperar(() -> p.isFinishing());
		assertEquals("Lo sentimos: Su equipo está bloqueado para recibir éste servicio. Por favor comuníquese telefónicamente con nosotros al 5 55 01 23", mensajes().get(1));

		// The service's own message for the blocked, once a reply of the service has brought it.
		servidor.dispositivosBloqueados.clear();
		servidor.parametros.put("mensaje_bloqueado", "Comuníquese con la sede.");
		main m = abrir(main.class, null);
		m._btnpedido.getObject().performClick();
		siguiente(m);
		esperar(() -> main._mensaje_bloqueado.length() > 0);
		servidor.clientesBloqueados.add(CEDULA);
		m._btnpedido.getObject().performClick();
		responder("OK");
		pedido p3 = (pedido) siguiente(m);
		esperar(() -> p3.isFinishing());
		assertEquals("Lo sentimos:: Comuníquese con la sede.", mensajes().get(2));
	}

	@Test
	public void clienteDesconocidoOSinCiudadDebeRegistrarse() throws Exception {
		sinAvisosDelDia();
		// null leaves the customer off the server; the second half uses an empty city. Both cases
		// must end in the registration notice.
		ciudadEnServidor = null;
		pedido p = abrirPedido("No", "OK");
		esperar(() -> p.isFinishing());
		assertTrue(mensajes().get(1).startsWith("Registro incompleto: Para poder solicitar pedidos"));

		ciudadEnServidor = "";
		// The state is reset and the recorded messages cleared, so index 1 refers to the second
		// run.
		reiniciar();
		mensajes.clear();
		pedido p2 = abrirPedido("No", "OK");
		esperar(() -> p2.isFinishing());
		assertTrue(mensajes().get(1).startsWith("Registro incompleto: Para poder solicitar pedidos"));
	}

	@Test
	public void lineaMuestraProductosYProductoAbreSeleccion() throws Exception {
		pedido p = abrirPedidoListo("No");
		tocar(p._lsvlineas.getObject(), 0);
		// Tapping a line replaces the product list with that line's 3 products.
		esperar(() -> p._lsvarticulos.getSize() == 3);
		assertEquals("Pollo entero\n $ 25,000", filaTexto(p._lsvarticulos.getObject(), 0, 0));
		tocar(p._lsvarticulos.getObject(), 0);
		assertEquals(View.VISIBLE, p._pnlseleccion.getObject().getVisibility());
		assertEquals("Pollo entero", p._lblnombreproducto.getText());
		// The price label is unformatted ("$ 25000") while the partial value is grouped ("$
		// 25,000").
		assertEquals("$ 25000", p._lblprecioproducto.getText());
		assertEquals("1", p._txtcant.getText());
		assertEquals("$ 25,000", p._lblvrparcial.getText());
		p._btnsumar.getObject().performClick();
		assertEquals("2", p._txtcant.getText());
		assertEquals("$ 50,000", p._lblvrparcial.getText());
		p._btnrestar.getObject().performClick();
		assertEquals("$ 25,000", p._lblvrparcial.getText());
		// A long click on minus drops the quantity to 0, so the partial value becomes $ 0.
		p._btnrestar.getObject().performLongClick();
		assertEquals("0", p._txtcant.getText());
		assertEquals("$ 0", p._lblvrparcial.getText());
		// Typing 3 recalculates to 3 × 25000 = 75,000.
		p._txtcant.getObject().setText("3");
		assertEquals("$ 75,000", p._lblvrparcial.getText());
	}

	@Test
	public void agregarGuardaElProductoYSumaElDomicilio() throws Exception {
		pedido p = abrirPedidoListo("No");
		// A quantity of 0 is refused with a toast, and no row is written.
		agregar(p, 1, "0");
		assertEquals("Ud. debe seleccionar el producto y especificar la cantidad", ShadowToast.getTextOfLatestToast());
		assertEquals(null, tmppedido());
		agregar(p, 1, "2");
		assertEquals("Producto adicionado a su orden", ShadowToast.getTextOfLatestToast());
		assertEquals("Alitas BBQ & papas|2|18000|36000|9982", tmppedido());
		assertEquals("36,000", p._lblvrproductos.getText());
		// 2 × 18000 = 36000 for the products, plus the 3000 delivery fee, gives 39,000.
		assertEquals("39,000", p._lblvrtotal.getText());
	}

	@Test
	public void verOrdenMuestraFilasDireccionYVuelve() throws Exception {
		pedido p = abrirPedidoListo("No");
		agregar(p, 0, "2");
		p._btnvisualizarpedido.getObject().performClick();
		assertTrue(p._pnlpedido.getVisible());
		assertEquals("Pollo con champiñones", filaTexto(p._lsvpedido.getObject(), 0, 0));
		// The second text line of the order row pads quantity, price and total into fixed-width
		// columns.
		assertEquals("Cant:    2  Precio: $  28000 Total: $     56000", filaTexto(p._lsvpedido.getObject(), 0, 1));
		View fila = p._lsvpedido.getObject().getAdapter().getView(0, null, p._lsvpedido.getObject());
		assertNotNull(((android.widget.ImageView) ((android.view.ViewGroup) fila).getChildAt(0)).getDrawable());
		assertEquals("Calle 10 20", p._txtdireccionentrega.getText());
		// The same button toggles between showing the order and going back to the product list,
		// and its text changes with it.
		assertEquals("Adicionar productos", p._btnvisualizarpedido.getText());
		assertTrue(p._btnenviar.getVisible());
		p._btnvisualizarpedido.getObject().performClick();
		assertFalse(p._pnlpedido.getVisible());
		assertTrue(p._lsvarticulos.getVisible());
		assertEquals("Visualizar orden", p._btnvisualizarpedido.getText());
	}

	@Test
	public void quitarProductoActualizaOrdenYTotales() throws Exception {
		pedido p = abrirPedidoListo("No");
		agregar(p, 0, "1");
		agregar(p, 1, "1");
		p._btnvisualizarpedido.getObject().performClick();
		// Each removal asks for confirmation, so there is one "Sí" for each of the two taps.
		responder("Sí", "Sí");
		tocar(p._lsvpedido.getObject(), 0);
		assertEquals(1, p._lsvpedido.getSize());
		assertEquals("Alitas BBQ & papas|1|18000|18000|9982", tmppedido());
		// With the 28000 item removed, 18000 plus the 3000 fee gives 21,000.
		assertEquals("21,000", p._lblvrtotal.getText());
		tocar(p._lsvpedido.getObject(), 0);
		assertEquals(null, tmppedido());
		// Emptying the order hides the order panel and shows a toast.
		assertFalse(p._pnlpedido.getVisible());
		assertEquals("La orden ha quedado vacía", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void enviarPideCiudadRevisionYConfirmaciones() throws Exception {
		pedido p = abrirPedidoListo("No");
		agregar(p, 0, "2");
		agregar(p, 1, "1");
		// Answers for the city notice, the review notice, two confirmations (the second for the
		// address) and the thank-you, in that order.
		responder("OK", "OK", "Sí", "Sí", "OK");
		p._btnenviar.getObject().performClick();
		// Spinner position 3 is expected to be sent as city code "03"; position 1 is Bogotá.
		p._spnciudad.getObject().setSelection(3);
		p._btnenviar.getObject().performClick();
		assertTrue(p._pnlpedido.getVisible());
		p._txtobservaciones.getObject().setText("Sin salsa por favor!");
		p._btnenviar.getObject().performClick();
		esperar(() -> mensajes().size() == 6 && shadowOf(p).peekNextStartedActivity() != null);
		assertEquals(main.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Atención: Por favor seleccione ciudad.", mensajes().get(1));
		assertEquals("Atención: Por favor antes de enviar revise muy bien su orden", mensajes().get(2));
		assertEquals("Confirma la dirección:: Calle 10 20", mensajes().get(4));
		assertEquals("Gracias por su preferencia!!: Su orden ha sido enviada satisfactoriamente.", mensajes().get(5));
		Map<String, String> encabezado = servidor.encabezados.get(0);
		assertEquals(CEDULA, encabezado.get("cedula"));
		assertEquals("03", encabezado.get("ciudad"));
		// 2 × 28000 + 18000 = 74000, plus the 3000 fee, gives 77000.
		assertEquals("77000", encabezado.get("valor"));
		assertEquals("0", encabezado.get("latitud"));
		// Spaces are expected to become "_" and "!" to be dropped.
		assertEquals("Sin_salsa_por_favor", encabezado.get("observaciones"));
		assertEquals("3001234567", encabezado.get("telefono"));
		assertTrue(encabezado.get("numero").matches("\\d{14}" + CEDULA));
		assertTrue(encabezado.get("fecha").matches("\\d{4}/\\d{2}/\\d{2}") && encabezado.get("hora").matches("\\d{6}"));
		// The order number is the date digits without slashes, then the six time digits, then the
		// cedula: 8 + 6 digits followed by "12345678".
		assertEquals(encabezado.get("numero"), encabezado.get("fecha").replace("/", "") + encabezado.get("hora") + CEDULA);
		esperar(() -> servidor.items.size() == 2);
		assertEquals(Set.of("9981 Pollo_con_champiñones", "9982 Alitas_BBQ_&_papas"),
				servidor.items.stream().map(i -> i.get("codigo") + " " + i.get("descripcion")).collect(Collectors.toSet()));
		assertEquals(encabezado.get("numero"), servidor.items.get(0).get("pedido"));
		assertEquals(null, tmppedido());
	}

	@Test
	public void enviarSinListaDeCiudadesPideCiudad() throws Exception {
		// With no cities from the server, sending stops at the city notice and no header reaches
		// the server.
		servidor.ciudades.clear();
		sinAvisosDelDia();
		pedido p = abrirPedido("No", "OK");
		esperar(() -> p._lsvarticulos.getSize() == 2 && servidor.atendidas.contains("/ciudadeswxlr.php"));
		agregar(p, 0, "1");
		p._btnvisualizarpedido.getObject().performClick();
		p._btnenviar.getObject().performClick();
		assertEquals(Arrays.asList(GPS, "Atención: Por favor seleccione ciudad."), mensajes());
		assertTrue(servidor.encabezados.isEmpty());
	}

	@Test
	public void enviarSinServidorDaMensajeDeConexion() throws Exception {
		pedido p = abrirPedidoListo("No");
		agregar(p, 0, "1");
		p._spnciudad.getObject().setSelection(1);
		p._btnvisualizarpedido.getObject().performClick();
		// With the server stopped, the connection notice is expected as message 4, and the order
		// is kept in tmppedido.
		servidor.stop();
		responder("Sí", "Sí", "OK", "OK");
		p._btnenviar.getObject().performClick();
		esperar(() -> mensajes().size() == 5);
		assertEquals("Lo sentimos: Por favor revise su conexión a internet.", mensajes().get(4));
		assertEquals("Pollo con champiñones|1|28000|28000|9981", tmppedido());
	}

	@Test
	public void gpsAceptadoEnviaLaUbicacionYAvisaCambios() throws Exception {
		// The GPS question is answered "Sí", so the location updates feed pedido._lat and turning
		// the provider off or on shows a toast.
		pedido p = abrirPedidoListo("Sí");
		Location lugar = new Location(LocationManager.GPS_PROVIDER);
		lugar.setLatitude(4.6097);
		lugar.setLongitude(-74.0817);
		LocationManager gps = p.getSystemService(LocationManager.class);
		shadowOf(gps).simulateLocation(lugar);
		esperar(() -> pedido._lat.equals("4.6097"));
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		esperar(() -> "Su GPS esta apagado".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		esperar(() -> "Su GPS esta encendido".equals(ShadowToast.getTextOfLatestToast()));
		agregar(p, 0, "1");
		p._spnciudad.getObject().setSelection(1);
		p._btnvisualizarpedido.getObject().performClick();
		responder("Sí", "Sí", "OK");
		p._btnenviar.getObject().performClick();
		esperar(() -> servidor.encabezados.size() == 1 && shadowOf(p).getNextStartedActivity() != null);
		// The simulated coordinates travel in the header; when the GPS question is answered "No",
		// latitud is "0".
		assertEquals("4.6097", servidor.encabezados.get(0).get("latitud"));
		assertEquals("-74.0817", servidor.encabezados.get(0).get("longitud"));

		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// A resume with the provider off is expected to show the enable-GPS toast and open the
		// location settings screen.
		controlador.pause().resume();
		esperar(() -> shadowOf(p).peekNextStartedActivity() != null);
		assertEquals("Por favor habilite el GPS de su dispositivo.", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
	}
}
