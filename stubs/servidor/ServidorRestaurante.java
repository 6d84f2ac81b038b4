// Stand-in for the restaurant's HTTP server, which can't be had here. The app's tests start it
// in-process; by hand it starts with the README's command, taking [datos.txt] [puerto].
// It loads its catalogue from a data file (see datos.txt for the format), keeps customers and
// orders in memory while it runs and prints one line for each one it stores. JDK only.
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServidorRestaurante {

    /** The product line the app asks for first: the specials of the day. Not listed as a line. */
    static final String LINEA_ESPECIALES = "998";

    /** Parameters returned by parametroswxlr.php, in this order. */
    static final List<String> NOMBRES_PARAMETROS = List.of(
            "abierto", "valor_domicilio", "menu_del_dia", "mensaje_del_dia", "version", "mensaje_bloqueado");

    // State that tests may look at and change.
    public final Map<String, String> parametros = new ConcurrentHashMap<>();
    public final Set<String> clientesBloqueados = ConcurrentHashMap.newKeySet();
    public final Set<String> dispositivosBloqueados = ConcurrentHashMap.newKeySet();
    public final Map<String, Map<String, String>> clientes = new ConcurrentHashMap<>();
    public final List<Map<String, String>> encabezados = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> items = new CopyOnWriteArrayList<>();
    public final List<String> ciudades = new CopyOnWriteArrayList<>();
    /** Path of each request answered, once its reply is sent. */
    public final List<String> atendidas = new CopyOnWriteArrayList<>();

    // Catalogue, read once from the data file.
    private final List<Map<String, String>> lineas = new ArrayList<>();    // codigo, nombre
    private final List<Map<String, String>> productos = new ArrayList<>(); // codigo, descripcion, precio, linea, composicion

    private final HttpServer servidor;
    private final ExecutorService hilos = Executors.newFixedThreadPool(4);

    public ServidorRestaurante(String archivoDatos, int puerto) throws IOException {
        cargarDatos(Path.of(archivoDatos));
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), puerto), 0);
        servidor.createContext("/", this::atender);
        servidor.setExecutor(hilos);
    }

    public void start() {
        servidor.start();
    }

    /** Stops at once and frees the port. */
    public void stop() {
        servidor.stop(0);
        hilos.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        String archivo = args.length > 0 ? args[0] : "stubs/servidor/datos.txt";
        int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        ServidorRestaurante s = new ServidorRestaurante(archivo, puerto);
        s.start();
        System.out.println("Servidor del restaurante escuchando en http://127.0.0.1:" + puerto + "/ (datos: " + archivo + ")");
    }

    // ---- Data file -------------------------------------------------------------------------

    private void cargarDatos(Path archivo) throws IOException {
        for (String renglon : Files.readAllLines(archivo, StandardCharsets.UTF_8)) {
            String[] c = renglon.split("\\|", -1);
            switch (c[0]) {
                case "ciudad": ciudades.add(c[1]); break;
                case "linea": lineas.add(mapa("codigo", c[1], "nombre", c[2])); break;
                case "producto":
                    productos.add(mapa("codigo", c[1], "descripcion", c[2], "precio", c[3], "linea", c[4], "composicion", c[5]));
                    break;
                case "parametro": parametros.put(c[1], c[2]); break;
                case "cliente_bloqueado": clientesBloqueados.add(c[1]); break;
                case "dispositivo_bloqueado": dispositivosBloqueados.add(c[1]); break;
                default: // blank lines and # comments
            }
        }
    }

    // ---- Requests ----------------------------------------------------------------------------

    private void atender(HttpExchange intercambio) throws IOException {
        try (intercambio) {
            Map<String, String> p = leerParametros(intercambio.getRequestURI().getRawQuery());
            String json;
            switch (intercambio.getRequestURI().getPath()) {
                case "/ciudadeswxlr.php":
                    json = ciudades();
                    break;
                case "/nuevoclientewxlr2.php":
                    responder(intercambio, 200, "text/plain", nuevoCliente(p));
                    return;
                case "/verificarclientewxlr.php":
                    json = verificarCliente(p.getOrDefault("id", ""));
                    break;
                case "/bloqueadowxlr.php":
                    json = clienteBloqueado(p.getOrDefault("id", ""));
                    break;
                case "/dbloqueadowxlr.php":
                    json = dispositivosBloqueados.contains(p.getOrDefault("id", "")) ? json(List.of(mapa("bloqueado", "1"))) : "[]";
                    break;
                case "/parametroswxlr.php":
                    json = parametrosActuales();
                    break;
                case "/lineaswxlr.php":
                    json = lineasSinEspeciales();
                    break;
                case "/productoswxlr.php":
                    json = productosDeLinea(p.getOrDefault("linea", ""));
                    break;
                case "/encabezadopedidowxlr2.php":
                    encabezados.add(p);
                    System.out.println("encabezado " + p.get("numero") + " " + p);
                    responder(intercambio, 200, "text/plain", "1");
                    return;
                case "/itemspedidowxlr.php":
                    items.add(p);
                    System.out.println("item " + p.get("pedido") + " " + p);
                    responder(intercambio, 200, "text/plain", "1");
                    return;
                default:
                    responder(intercambio, 404, "text/plain", "no encontrado");
                    return;
            }
            responder(intercambio, 200, "application/json", json);
        } finally {
            atendidas.add(intercambio.getRequestURI().getPath());
        }
    }

    private String ciudades() {
        List<Map<String, String>> lista = new ArrayList<>();
        for (String nombre : ciudades) {
            lista.add(mapa("nombre", nombre));
        }
        return json(lista);
    }

    /** Answers 1 for a new cedula, 2 for a known one (whose fields are then replaced). */
    private String nuevoCliente(Map<String, String> p) {
        String cedula = p.get("cedula");
        Map<String, String> anterior = clientes.put(cedula, p);
        System.out.println("cliente " + cedula + (anterior == null ? " nuevo " : " actualizado ") + p);
        return anterior == null ? "1" : "2";
    }

    private String verificarCliente(String cedula) {
        Map<String, String> cliente = clientes.get(cedula);
        if (cliente == null) {
            return "[]";
        }
        return json(List.of(mapa("ciudad", cliente.getOrDefault("ciudad", ""))));
    }

    /** A cedula is known if it has registered or is in the blocked set. */
    private String clienteBloqueado(String cedula) {
        boolean bloqueado = clientesBloqueados.contains(cedula);
        if (!bloqueado && !clientes.containsKey(cedula)) {
            return "[]";
        }
        return json(List.of(mapa("bloqueado", bloqueado ? "1" : "0")));
    }

    private String parametrosActuales() {
        Map<String, String> fila = new LinkedHashMap<>();
        for (String nombre : NOMBRES_PARAMETROS) {
            fila.put(nombre, parametros.getOrDefault(nombre, ""));
        }
        return json(List.of(fila));
    }

    private String lineasSinEspeciales() {
        List<Map<String, String>> lista = new ArrayList<>();
        for (Map<String, String> linea : lineas) {
            if (!LINEA_ESPECIALES.equals(linea.get("codigo"))) {
                lista.add(linea);
            }
        }
        return json(lista);
    }

    private String productosDeLinea(String linea) {
        List<Map<String, String>> lista = new ArrayList<>();
        for (Map<String, String> producto : productos) {
            if (linea.equals(producto.get("linea"))) {
                lista.add(producto);
            }
        }
        return json(lista);
    }

    // ---- Helpers -----------------------------------------------------------------------------

    /** Query parameters, URL-decoded as UTF-8, in the order received (a repeated name keeps the last value). */
    static Map<String, String> leerParametros(String consulta) {
        Map<String, String> p = Collections.synchronizedMap(new LinkedHashMap<>());
        for (String par : consulta == null ? new String[0] : consulta.split("&")) {
            int igual = par.indexOf('=');
            String nombre = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            p.put(URLDecoder.decode(nombre, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
        }
        return p;
    }

    /** A map from alternating names and values, keeping their order. */
    static Map<String, String> mapa(String... nombresYValores) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < nombresYValores.length; i += 2) {
            m.put(nombresYValores[i], nombresYValores[i + 1]);
        }
        return m;
    }

    /** A JSON array of objects whose values are all strings. */
    static String json(List<Map<String, String>> filas) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> fila : filas) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            boolean primero = true;
            for (Map.Entry<String, String> e : fila.entrySet()) {
                if (!primero) sb.append(',');
                primero = false;
                texto(sb, e.getKey());
                sb.append(':');
                texto(sb, e.getValue());
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    private static void texto(StringBuilder sb, String s) {
        sb.append('"');
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch);
            }
        }
        sb.append('"');
    }

    private static void responder(HttpExchange intercambio, int estado, String tipo, String cuerpo) throws IOException {
        byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", tipo + "; charset=UTF-8");
        intercambio.sendResponseHeaders(estado, bytes.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(bytes);
        }
    }
}
