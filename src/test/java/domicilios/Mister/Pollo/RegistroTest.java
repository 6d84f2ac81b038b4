package domicilios.Mister.Pollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class RegistroTest extends PruebaApp {

	/**
	 * Returns only once the city spinner holds 5 entries, so the server's city list is loaded
	 * before a test picks a city.
	 */
	private registro abrirRegistro(main m) throws Exception {
		m._btnregistro.getObject().performClick();
		registro r = (registro) siguiente(m);
		esperar(() -> r._spnciudad.getObject().getCount() == 5);
		return r;
	}

	/**
	 * Spinner positions count from 0, so day 5 selects position 4 and month 7 position 6; the city
	 * index is used as is, since position 0 is "Seleccione su ciudad", and city 2 goes out as
	 * "02".
	 */
	private static void llenar(registro r, String cedula, String nombre, String telefono, String celular, int dia, int mes, int ciudad) {
		r._txtcedula.getObject().setText(cedula);
		r._txtnombre.getObject().setText(nombre);
		r._txtdireccion.getObject().setText("Calle 45 12 20");
		r._txttelefono.getObject().setText(telefono);
		r._txtcelular.getObject().setText(celular);
		r._txtemail.getObject().setText("ana.pena@correo.com");
		r._spndia.getObject().setSelection(dia - 1);
		r._spnmes.getObject().setSelection(mes - 1);
		r._spnciudad.getObject().setSelection(ciudad);
	}

	@Test
	public void formularioMuestraClienteGuardadoYCiudades() throws Exception {
		// Birthday "0503" is stored day first, so the form shows day "5" and month "Marzo", and
		// the saved cédula can't be edited.
		registro r = abrirRegistro(clienteGuardado("12345678", "ANA PEÑA", "0503"));
		assertEquals("12345678", r._txtcedula.getText());
		assertFalse(r._txtcedula.getObject().isEnabled());
		assertEquals("ANA PEÑA", r._txtnombre.getText());
		assertEquals(31, r._spndia.getObject().getCount());
		assertEquals("Diciembre", r._spnmes.getObject().getItemAtPosition(11));
		assertEquals("5", r._spndia.getObject().getSelectedItem());
		assertEquals("Marzo", r._spnmes.getObject().getSelectedItem());
		assertEquals("Seleccione su ciudad", r._spnciudad.getObject().getItemAtPosition(0));
		assertEquals("Bogotá", r._spnciudad.getObject().getItemAtPosition(1));
	}

	@Test
	public void registrarEnviaGuardaYVuelveAMain() throws Exception {
		registro r = abrirRegistro(abrir(main.class, null));
		llenar(r, "12345678", "Ana Peña", "", "3001234567", 5, 7, 2);
		// Queued before the click, because each box is modal and the click does not return until
		// the box is answered.
		responder("Si", "OK");
		r._imageview1.getObject().performClick();
		esperar(() -> shadowOf(r).peekNextStartedActivity() != null);
		assertEquals(main.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Arrays.asList("A T E N C I O N: Confirma los datos ?",
				"Gracias por su preferencia!!: Ud. ha quedado registrado en nuestra base de datos"), mensajes());
		Map<String, String> enviado = servidor.clientes.get("12345678");
		// The server gets spaces as underscores and the birthday as day then month (day 5, month 7
		// gives "0507"), while the local table keeps the name in capitals.
		assertEquals("Ana_Peña", enviado.get("nombre"));
		assertEquals("3001234567", enviado.get("telefono"));
		assertEquals("ana.pena@correo.com", enviado.get("email"));
		assertEquals("0507", enviado.get("cumpleanos"));
		assertEquals("02", enviado.get("ciudad"));
		assertTrue(enviado.get("fecha").matches("\\d{4}/\\d{2}/\\d{2}"));
		assertEquals("ANA PEÑA|3001234567|0507|1.0", main._sqlmain.ExecQuerySingleResult(
				"select nombre||'|'||telefono||'|'||cumpleaños||'|'||version from parametros where cedula='12345678'"));
		assertFalse(r._txtcedula.getObject().isEnabled());
	}

	@Test
	public void actualizarGuardaSinMayusculasYConservaCumpleanos() throws Exception {
		registro r = abrirRegistro(clienteGuardado("12345678", "ANA PEÑA", "0503"));
		// A customer already known to the server makes the save an update.
		servidor.clientes.put("12345678", Map.of("cedula", "12345678", "ciudad", "01"));
		r._txtnombre.getObject().setText("Ana María");
		r._spnciudad.getObject().setSelection(3);
		responder("Si", "OK");
		conTexto(r, "REGISTRO").performClick();
		esperar(() -> mensajes().size() == 2 && shadowOf(r).peekNextStartedActivity() != null);
		assertEquals("Datos actualizados: Se actualizaron sus datos excepto la cédula.", mensajes().get(1));
		// The í of "María" is dropped in both copies, the name is not put in capitals, and the
		// birthday keeps its stored "0503".
		assertEquals("Ana_Mara", servidor.clientes.get("12345678").get("nombre"));
		assertEquals("0503", servidor.clientes.get("12345678").get("cumpleanos"));
		assertEquals("03", servidor.clientes.get("12345678").get("ciudad"));
		assertEquals("Ana Mara|0503", main._sqlmain.ExecQuerySingleResult("select nombre||'|'||cumpleaños from parametros"));
	}

	@Test
	public void sinServidorMuestraElErrorYGuardaLocalmente() throws Exception {
		registro r = abrirRegistro(abrir(main.class, null));
		// Stopped only after registro opened, so the city list is already loaded when the save
		// fails.
		servidor.stop();
		llenar(r, "12345678", "Ana", "5551234", "", 5, 7, 1);
		// Three boxes: the confirmation, one starting "res " for the failed request and the
		// communication error; registro stays open yet the customer is saved locally.
		responder("Si", "OK", "OK");
		r._imageview1.getObject().performClick();
		esperar(() -> mensajes().size() == 3);
		assertTrue(mensajes().get(1).startsWith("Atención: res "));
		assertEquals("Lo sentimos: Hubo un problema de comunicación. Por favor intente más tarde.", mensajes().get(2));
		assertEquals(null, shadowOf(r).peekNextStartedActivity());
		assertEquals("ANA", main._sqlmain.ExecQuerySingleResult("select nombre from parametros where cedula='12345678'"));
	}

	@Test
	public void registrarRevisaCiudadFechaYCamposRequeridos() throws Exception {
		registro r = abrirRegistro(abrir(main.class, null));
		llenar(r, "12345678", "Ana", "5551234", "", 5, 7, 0);
		// One "OK" for each of the five clicks below, each showing one box and sending nothing.
		responder("OK", "OK", "OK", "OK", "OK");
		r._imageview1.getObject().performClick();
		r._spnciudad.getObject().setSelection(1);
		// Position 30 is day 31 and month position 3 is the fourth month, so the date is rejected;
		// then day 30 of February is rejected too.
		r._spndia.getObject().setSelection(30);
		r._spnmes.getObject().setSelection(3);
		r._imageview1.getObject().performClick();
		r._spndia.getObject().setSelection(29);
		r._spnmes.getObject().setSelection(1);
		r._imageview1.getObject().performClick();
		// February 29 with an empty name draws the required-fields box, as does the last click
		// with a 3-digit phone and 6-digit cell.
		r._spndia.getObject().setSelection(28);
		r._txtnombre.getObject().setText("");
		r._imageview1.getObject().performClick();
		r._txtnombre.getObject().setText("Ana");
		r._txttelefono.getObject().setText("555");
		r._txtcelular.getObject().setText("300123");
		r._imageview1.getObject().performClick();
		String requeridos = "Atención: Debe especificar necesariamente al menos cédula, nombre , dirección,teléfono.";
		assertEquals(Arrays.asList("Atención: Por favor seleccione ciudad.", "Atención: Por favor verifique la fecha. Día inválido",
				"Atención: Por favor verifique la fecha. Día inválido", requeridos, requeridos), mensajes());
		assertTrue(servidor.clientes.isEmpty());
		assertEquals(null, main._sqlmain.ExecQuerySingleResult("select cedula from parametros"));
	}

	@Test
	public void sinListaDeCiudadesPideCiudad() throws Exception {
		// With no cities the spinner never reaches 5 entries, so the test waits for the city
		// request instead of using abrirRegistro.
		servidor.ciudades.clear();
		main m = abrir(main.class, null);
		m._btnregistro.getObject().performClick();
		registro r = (registro) siguiente(m);
		esperar(() -> servidor.atendidas.contains("/ciudadeswxlr.php"));
		r._txtcedula.getObject().setText("12345678");
		r._txtnombre.getObject().setText("Ana");
		r._txtdireccion.getObject().setText("Calle 45 12 20");
		r._txttelefono.getObject().setText("5551234");
		responder("OK");
		r._imageview1.getObject().performClick();
		assertEquals(Arrays.asList("Atención: Por favor seleccione ciudad."), mensajes());
		assertTrue(servidor.clientes.isEmpty());
	}

	@Test
	public void camposFiltranLongitudYCaracteresYEnterEscondeTeclado() throws Exception {
		registro r = abrirRegistro(abrir(main.class, null));
		// Typed key by key so each key passes the input filters: letters are dropped and the 18
		// digits left are cut to 15.
		escribir(r._txtcedula.getObject(), "12ab3456789012345678");
		assertEquals("123456789012345", r._txtcedula.getText());
		// é, '#' and '2' leave the name while ñ stays; the address loses '#' and '-', leaving two
		// spaces before "1220".
		escribir(r._txtnombre.getObject(), "José Peña #2");
		assertEquals("Jos Peña ", r._txtnombre.getText());
		escribir(r._txtdireccion.getObject(), "Calle 45 # 12-20");
		assertEquals("Calle 45  1220", r._txtdireccion.getText());
		escribir(r._txttelefono.getObject(), "555-1234");
		assertEquals("5551234", r._txttelefono.getText());
		escribir(r._txtemail.getObject(), "ana+pena@correo.com");
		assertEquals("anapena@correo.com", r._txtemail.getText());
		android.view.inputmethod.InputMethodManager imm = r.getSystemService(android.view.inputmethod.InputMethodManager.class);
		imm.showSoftInput(r._txtemail.getObject(), 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		r._txtemail.getObject().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
