/*
 * STAND-IN for the app's backend, which can't be had here. A small HTTP server on this machine
 * (com.sun.net.httpserver) serving the routes the app calls under /public/api/. It keeps its data
 * in memory, seeded from stubs/data.json, and does the real work over it: it finds, counts,
 * filters by user, inserts, updates and deletes, and keeps uploaded files in a folder of its own.
 * Every reply is {"data":[...]} with the keys of the app's AmbildanCreate models.
 *
 * Alone: mvn -B test-compile exec:java -Dexec.mainClass=backend.BackendStub -Dexec.classpathScope=test -Dbackend.port=PORT
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {
    private static final String API = "/public/api/";
    private static final Gson GSON = new Gson();

    /** Each table is a list of rows; every value is kept as text. */
    public final Map<String, List<Map<String, String>>> tables;
    /** Where uploaded images and PDFs are kept. */
    public final Path files;
    private final HttpServer server;

    public BackendStub(Path dataFile, int port) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            tables = GSON.fromJson(in, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        }
        files = Files.createTempDirectory("skpd-backend");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Paths.get("stubs", "data.json"), Integer.getInteger("backend.port", 8080));
        System.out.println("Backend stand-in on http://127.0.0.1:" + stub.port() + API);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(API.length());
        Map<String, Part> form = parseBody(ex);
        Object reply = null;
        int status;
        try {
            reply = route(method, path, form);
            status = reply == null ? 404 : 200;
        } catch (RuntimeException e) {
            status = 500;
        }
        byte[] body = GSON.toJson(Collections.singletonMap("data", reply == null ? List.of() : reply))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The rows of a reply, or null for a route or record that does not exist (404). */
    private Object route(String method, String path, Map<String, Part> form) throws IOException {
        String[] p = path.split("/");
        String get = method.equals("GET") ? path : "";
        String post = method.equals("POST") ? path : "";
        if (post.equals("skpd/login")) {
            return where("users", "username", text(form, "username"), "password", text(form, "password"));
        }
        if (get.matches("skpd/(validasi|penyelesaian)/jumlahnotifikasi/[^/]+")) {
            int unread = where(p[1], "user_id", p[3], "notifikasi", "Y").size();
            return List.of(Map.of("jumlahnotifikasi", String.valueOf(unread)));
        }
        if (post.equals("skpd/validasi/setnotifikasitofalse")) {
            return set(where("validasi", "sosialisasi_id", text(form, "sosialisasi_id")), "notifikasi", "N");
        }
        if (post.equals("skpd/penyelesaian/setnotifikasitofalse")) {
            return set(where("penyelesaian", "id_selesai", text(form, "id_selesai")), "notifikasi", "N");
        }
        if (get.matches("skpd/(validasi|penyelesaian)/[^/]+")) {
            return where(p[1], "user_id", p[2]);
        }
        if (get.equals("skpd/notifikasi")) {
            return tables.get("notifikasi");
        }
        if (method.equals("DELETE") && path.matches("skpd/notifikasi/[^/]+")) {
            return tables.get("notifikasi").removeAll(where("notifikasi", "id", p[2])) ? List.of() : null;
        }
        if (post.equals("skpd/walpam/laporanprogres")) {
            return laporanProgres(text(form, "id"));
        }
        if (post.equals("skpd/walpam/laporanprogresperid")) {
            return tahapFoto(text(form, "sosialisasi_id"));
        }
        if (post.equals("skpd/walpam/showdetaillaporanprogress")) {
            return where("laporan", "laporan_id", text(form, "laporan_id"));
        }
        if (post.equals("skpd/walpam/insertlaporanprogres")) {
            return simpanLaporan(form);
        }
        if (get.matches("skpd/progrespekerjaan/kegiatan/[^/]+") || get.matches("skpd/mapping/kegiatan/[^/]+")) {
            return where("kegiatan", "user_id", p[3]);
        }
        if (get.matches("skpd/progrespekerjaan/detail/[^/]+/\\d+/\\d+/\\d+")) {
            return progresBulanan(p[3], Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]));
        }
        if (get.matches("skpd/progrespekerjaan/form/[^/]+")) {
            return where("bulanan", "id_file", p[3]);
        }
        if (post.equals("skpd/progrespekerjaan/form")) {
            return simpanBulanan(form);
        }
        if (get.matches("skpd/mapping/uraiankegiatans/[^/]+")) {
            return where("uraian", "jadwal_id", p[3]);
        }
        if (get.matches("skpd/mapping/uraiankegiatans/[^/]+/detail")) {
            return where("uraian", "uraian_id", p[3]);
        }
        if (post.equals("skpd/mapping/uploadpdfuraian")) {
            return uploadUraian(form);
        }
        if (get.equals("skpd/dummy")) {
            return tables.get("jadwal");
        }
        return null;
    }

    /** One row per activity of the user, with the figures of its latest report. */
    private List<Map<String, String>> laporanProgres(String userId) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> kegiatan : where("kegiatan", "user_id", userId)) {
            Map<String, String> row = new LinkedHashMap<>(kegiatan);
            row.putAll(Map.of("persen_foto", "0", "persen_anggaran", "0", "jumlah_penyerapan", "0", "laporan_id", "0"));
            for (Map<String, String> laporan : where("laporan", "sosialisasi_id", kegiatan.get("sosialisasi_id"))) {
                if (Integer.parseInt(laporan.get("laporan_id")) > Integer.parseInt(row.get("laporan_id"))) {
                    row.putAll(laporan);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * One row per photo milestone of the activity: its stored report ("update"), or an empty one
     * ("insert"); none for an activity that does not exist.
     */
    private List<Map<String, String>> tahapFoto(String sosialisasiId) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (where("kegiatan", "sosialisasi_id", sosialisasiId).isEmpty()) {
            return rows;
        }
        for (Map<String, String> tahap : tables.get("tahapfoto")) {
            String persen = tahap.get("persen");
            List<Map<String, String>> found = where("laporan", "sosialisasi_id", sosialisasiId, "persen_foto", persen);
            Map<String, String> row = new LinkedHashMap<>(Map.of("persen", persen, "statusrecord", "insert",
                    "laporan_id", "0", "masalah", "", "keterangan", "", "penyerapan", "", "prosentase", "", "tanggal", ""));
            if (!found.isEmpty()) {
                Map<String, String> laporan = found.get(0);
                row.putAll(laporan);
                row.put("statusrecord", "update");
                row.put("penyerapan", laporan.get("jumlah_penyerapan"));
                row.put("prosentase", laporan.get("persen_anggaran"));
            }
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, String>> simpanLaporan(Map<String, Part> form) throws IOException {
        Map<String, String> laporan;
        if ("update".equals(text(form, "statusrecord"))) {
            List<Map<String, String>> found = where("laporan", "laporan_id", text(form, "laporan_id"));
            if (found.isEmpty()) {
                return null;
            }
            laporan = found.get(0);
        } else {
            laporan = newRow("laporan", "laporan_id");
            laporan.put("sosialisasi_id", text(form, "sosialisasi_id"));
            laporan.put("persen_foto", text(form, "persen_foto"));
        }
        for (String key : new String[]{"persen_anggaran", "jumlah_penyerapan", "keterangan", "masalah"}) {
            laporan.put(key, text(form, key));
        }
        laporan.put("tanggal", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        Part image = form.get("image");
        if (image != null && image.filename != null) {
            laporan.put("foto", keep(image));
        }
        Map<String, String> reply = new LinkedHashMap<>(laporan);
        reply.put("image", laporan.get("foto"));
        reply.put("nama_file", laporan.get("foto"));
        return List.of(reply);
    }

    /**
     * One row a month for lama months from mulai in tahun, rolling into the next year, with the
     * cumulative planned weight (schedule) and realised weight (month records).
     */
    private List<Map<String, String>> progresBulanan(String kegiatanId, int tahun, int mulai, int lama) {
        List<Map<String, String>> kegiatan = where("kegiatan", "kegiatan_id", kegiatanId);
        if (kegiatan.isEmpty()) {
            return null;
        }
        String jadwalId = kegiatan.get(0).get("jadwal_id");
        BigDecimal rencana = BigDecimal.ZERO, realisasi = BigDecimal.ZERO;
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < lama; i++) {
            String bulan = String.valueOf((mulai - 1 + i) % 12 + 1);
            String th = String.valueOf(tahun + (mulai - 1 + i) / 12);
            for (Map<String, String> j : where("jadwal", "jadwal_id", jadwalId, "bulanke", bulan, "tahunke", th)) {
                rencana = rencana.add(new BigDecimal(j.get("bobot")));
            }
            List<Map<String, String>> record = where("bulanan", "jadwal_id", jadwalId, "bulan", bulan, "tahun", th);
            if (!record.isEmpty()) {
                realisasi = realisasi.add(new BigDecimal(record.get(0).get("bobot")));
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("jadwal_id", jadwalId);
            row.put("tahun", th);
            row.put("bulan", bulan);
            row.put("akumulasiperencanan", rencana.stripTrailingZeros().toPlainString());
            row.put("akumulasirealisasi", realisasi.stripTrailingZeros().toPlainString());
            row.put("statusprogres", realisasi.compareTo(rencana) >= 0 ? "hijau" : "merah");
            row.put("statusrecord", record.isEmpty() ? "belum" : "ada");
            row.put("id_file", record.isEmpty() ? "" : record.get(0).get("id_file"));
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, String>> simpanBulanan(Map<String, Part> form) throws IOException {
        List<Map<String, String>> found = where("bulanan", "jadwal_id", text(form, "jadwal_id"),
                "bulan", text(form, "bulan"), "tahun", text(form, "tahun"));
        Map<String, String> record = found.isEmpty() ? newRow("bulanan", "id_file") : found.get(0);
        for (String key : new String[]{"jadwal_id", "bulan", "tahun", "bobot", "keterangan", "statusrecord"}) {
            record.put(key, text(form, key));
        }
        Part pdf = form.get("file");
        if (pdf != null && pdf.filename != null) {
            record.put("file", keep(pdf));
        }
        return List.of(record);
    }

    private List<Map<String, String>> uploadUraian(Map<String, Part> form) throws IOException {
        List<Map<String, String>> found = where("uraian", "uraian_id", text(form, "uraian_id"));
        Part pdf = form.get("file");
        if (found.isEmpty() || text(form, "statusupload") == null || pdf == null || pdf.filename == null) {
            return null;
        }
        Map<String, String> uraian = found.get(0);
        uraian.put("file_pdf", keep(pdf));
        uraian.put("statusupload", "sudah");
        return List.of(Map.of("uraian_id", uraian.get("uraian_id"), "file", uraian.get("file_pdf")));
    }

    /** Rows of a table whose keys hold the given values (key, value, key, value, ...). */
    private List<Map<String, String>> where(String table, String... keyValues) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : tables.get(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= keyValues[i + 1] != null && keyValues[i + 1].equals(row.get(keyValues[i]));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<Map<String, String>> set(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> row : rows) {
            row.put(key, value);
        }
        return rows.isEmpty() ? null : rows;
    }

    /** Adds a row to a table under the next free id. */
    private Map<String, String> newRow(String table, String idKey) {
        int id = 0;
        for (Map<String, String> row : tables.get(table)) {
            id = Math.max(id, Integer.parseInt(row.get(idKey)));
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put(idKey, String.valueOf(id + 1));
        tables.get(table).add(row);
        return row;
    }

    /** Stores an uploaded file under its own name and answers that name. */
    private String keep(Part part) throws IOException {
        String name = Paths.get(part.filename).getFileName().toString();
        Files.write(files.resolve(name), part.content);
        return name;
    }

    private static String text(Map<String, Part> form, String name) {
        Part part = form.get(name);
        // A number sent through Gson arrives as JSON text, e.g. 42 or "42".
        return part == null ? null : new String(part.content, StandardCharsets.UTF_8).trim().replaceAll("^\"|\"$", "");
    }

    /** One field of a form or multipart body. */
    static class Part {
        String filename;
        byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }
    }

    private static Map<String, Part> parseBody(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Part> form = new HashMap<>();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], "UTF-8"),
                            new Part(null, URLDecoder.decode(kv[1], "UTF-8").getBytes(StandardCharsets.UTF_8)));
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, boundary, headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                    form.put(name.group(1), new Part(filename.find() ? filename.group(1) : null, content));
                }
                start = next;
            }
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
