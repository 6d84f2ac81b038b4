package domicilios.Mister.Pollo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servidor.ServidorRestaurante;

/**
 * Runs the app as a user does: starts the server stand-in on the port of the app's setting, opens
 * activities as the app starts them, answers message boxes and waits for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaApp {
	protected ServidorRestaurante servidor;
	/** Title and message of each message box answered, in order. */
	protected final List<String> mensajes = new ArrayList<>();

	/** Starts the app anew, as a new process does. */
	protected static void reiniciar() throws Exception {
		// Static fields keep their values from the last test, so these flags are set back to true;
		// left false, the activities would not run as if the app were starting.
		main.isFirst = registro.isFirst = pedido.isFirst = noticias.isFirst = true;
		// The field is private, so it is reached by reflection; false makes main run its process
		// globals again.
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	@Before
	public void iniciar() throws Exception {
		reiniciar();
		// The app reads its data from this server, so it must be listening before any activity
		// opens.
		servidor = new ServidorRestaurante("stubs/servidor/datos.txt", 8089);
		servidor.start();
	}

	@After
	public void terminar() {
		// Stopped after every test, so the next test can start its own server on the same port.
		servidor.stop();
	}

	/** Idles the main looper until the condition holds, for at most 10 s. */
	protected static void esperar(BooleanSupplier condicion) {
		// Deadline of 10 s, so a condition that never holds fails the test with "timed out"
		// instead of hanging it.
		long fin = System.currentTimeMillis() + 10000;
		// A condition that already holds returns at once, without idling the looper.
		while (!condicion.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < fin);
			// This runs main-thread tasks posted up to 10 ms ahead, including those posted from
			// the server's or the answering thread; the sleep gives those threads time to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The controller of the activity opened last, to pause and resume it. */
	protected static org.robolectric.android.controller.ActivityController<? extends Activity> controlador;

	/** Opens the activity and waits until its create event has run. */
	protected static <T extends Activity> T abrir(Class<T> clase, Intent intent) throws Exception {
		org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(clase, intent);
		controlador = c;
		T activity = c.setup().get();
		// Every class opened here must declare a static afterFirstLayout field, or this throws
		// NoSuchFieldException.
		java.lang.reflect.Field listo = clase.getDeclaredField("afterFirstLayout");
		listo.setAccessible(true);
		esperar(() -> {
			try {
				return listo.getBoolean(null);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
		return activity;
	}

	/** Opens the activity that the given one started last. */
	protected static Activity siguiente(Activity desde) throws Exception {
		// This takes the intent off the list, and it throws if no activity was started.
		Intent intent = shadowOf(desde).getNextStartedActivity();
		return abrir(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/**
	 * Saves a customer as registration does and opens main again, which loads it; returns main.
	 */
	protected static main clienteGuardado(String cedula, String nombre, String cumple) throws Exception {
		abrir(main.class, null);
		// cumpleaños holds the day, then the month, two digits each: "0503" is shown as day 5,
		// March.
		main._sqlmain.ExecNonQuery2("insert into parametros (cedula,nombre,direccion,telefono,celular,email,cumpleaños,version) values (?,?,?,?,?,?,?,?)",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { cedula, nombre, "Calle 10 20", "5551234", "3001234567", "ana@correo.com", cumple, "1.0" }));
		// With the flag back to true, the second opening of main reads the row saved above.
		main.isFirst = true;
		return abrir(main.class, null);
	}

	/** Types the text into the field one key at a time, as the keyboard does. */
	protected static void escribir(android.widget.EditText campo, String texto) {
		// Each append goes through the field's input filters, as a key press does.
		for (char c : texto.toCharArray())
			campo.getText().append(c);
	}

	/** The view of the activity that shows the text, for views that the code reads by no field. */
	protected static android.view.View conTexto(Activity activity, String texto) {
		java.util.ArrayList<android.view.View> vistas = new java.util.ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(vistas, texto, android.view.View.FIND_VIEWS_WITH_TEXT);
		// Throws if no view shows the text. With several matches, the first one is used.
		return vistas.get(0);
	}

	/**
	 * Answers the next message boxes with the given buttons, in order, from another thread, as a
	 * user does while the app waits for the box to be dismissed. A box that has none of the button
	 * waited for is dismissed after 10 s, so that the test fails instead of waiting for ever.
	 */
	protected void responder(String... botones) {
		// This answers from another thread because the message box blocks the main thread until it
		// is dismissed. So the answers must be set up before the action that opens the box, and
		// clicks are posted back to the main thread.
		Thread t = new Thread(() -> {
			List<Dialog> respondidos = new ArrayList<>();
			for (String boton : botones) {
				long fin = System.currentTimeMillis() + 10000;
				Button encontrado = null;
				while (encontrado == null && System.currentTimeMillis() < fin) {
					for (Dialog d : abiertos()) {
						// A ProgressDialog is skipped because it has no buttons to answer. A box
						// already answered may still be showing until its click runs, so it is not
						// answered twice.
						if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() && !respondidos.contains(d)) {
							for (int b : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
								Button bt = ((AlertDialog) d).getButton(b);
								if (bt != null && bt.getText().toString().equals(boton)) {
									encontrado = bt;
									respondidos.add(d);
									synchronized (mensajes) {
										// Recorded when the box is found, before its click runs,
										// so the list keeps the order in which boxes were
										// answered.
										mensajes.add(shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage());
									}
								}
							}
						}
					}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
				// Dismissing every box ends the blocking loop, so the test can fail. The remaining
				// answers are dropped.
				if (encontrado == null) {
					new Handler(Looper.getMainLooper()).post(() -> abiertos().forEach(Dialog::dismiss));
					return;
				}
				final Button pulsar = encontrado;
				new Handler(Looper.getMainLooper()).post(pulsar::performClick);
			}
		});
		t.start();
	}

	private static List<Dialog> abiertos() {
		while (true) {
			try {
				// The list is copied while the main thread may show a dialog, so the copy is
				// retried.
				return new ArrayList<>(ShadowDialog.getShownDialogs());
			} catch (java.util.ConcurrentModificationException e) {
				// the main thread showed a dialog meanwhile
			}
		}
	}

	protected List<String> mensajes() {
		synchronized (mensajes) {
			// Copied under the lock that the answering thread writes with.
			return new ArrayList<>(mensajes);
		}
	}
}
