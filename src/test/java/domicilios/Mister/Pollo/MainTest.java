package domicilios.Mister.Pollo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainTest extends PruebaApp {
	@Test
	public void abreRegistro() throws Exception {
		main m = abrir(main.class, null);
		assertEquals("Registro", m._btnregistro.getText());
		m._btnregistro.getObject().performClick();
		assertEquals(registro.class, siguiente(m).getClass());
	}
}
