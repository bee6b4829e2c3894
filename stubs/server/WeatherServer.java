// Stand-in for the weather web service (a One Call shaped forecast API) and for the connectivity check's
// "204 No Content" host, which can't be reached from here. It serves HTTPS on a free loopback port with the
// self-signed keystore beside it; trust() makes this JVM trust it and pointAt() points the app's settings here.
// Forecasts are computed from the request's lat/lon and the clock: time zone from the longitude, sunrise and
// sunset from latitude, longitude and date, and the readings from simple formulas. Units are metric.
package server;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class WeatherServer {
    static final long HOUR = 3600, DAY = 86400;
    static final char[] PASSWORD = "weather".toCharArray();

    final HttpsServer server;
    final SSLContext ssl;

    WeatherServer(HttpsServer server, SSLContext ssl) {
        this.server = server;
        this.ssl = ssl;
    }

    /** Starts serving on a free loopback port. */
    public static WeatherServer start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/localhost.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/generate_204", exchange -> {
            exchange.getResponseHeaders().set("Content-Length", "0");
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        // Only lat and lon are read: no API key is required, and units, exclude and lang have no
        // effect, whereas the real service refuses a request without its key and honours those
        // parameters.
        server.createContext("/data/3.0/onecall", WeatherServer::forecast);
        server.start();
        return new WeatherServer(server, ssl);
    }

    public String url() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    /** Makes this JVM's HTTPS connections trust the server's certificate. */
    public void trust() {
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /** Points the forecast and connectivity-check settings of the app at this server. */
    public void pointAt(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("weather_service_url", url() + "/data/3.0/onecall?lat=%1$s&lon=%2$s&units=metric")
                .putString("connectivity_check_url", url() + "/generate_204").commit();
    }

    public void stop() {
        server.stop(0);
    }

    static void forecast(HttpExchange exchange) throws IOException {
        double lat = Double.NaN, lon = Double.NaN;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                if (kv[0].equals("lat")) lat = Double.parseDouble(kv[1]);
                if (kv[0].equals("lon")) lon = Double.parseDouble(kv[1]);
            } catch (RuntimeException ignored) {
            }
        }
        byte[] body;
        int status = 200;
        if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            body = new Place(lat, lon).json(System.currentTimeMillis() / 1000L).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The forecast of one place. */
    static final class Place {
        final double lat, lon;
        final int offset;

        Place(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            this.offset = (int) Math.round(lon / 15);
        }

        String zone() {
            // The real service gives the place's regional IANA zone, with daylight saving in its
            // offset; here the zone is a fixed whole-hour Etc zone from longitude alone, e.g. lon
            // 13.4 gives offset round(0.89) = 1 and Etc/GMT-1.
            return offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset);
        }

        /** The local date (days since the epoch) at time t. */
        long day(long t) {
            return Math.floorDiv(t + offset * HOUR, DAY);
        }

        double declination(long day) {
            return -23.44 * Math.cos(2 * Math.PI / 365 * (LocalDate.ofEpochDay(day).getDayOfYear() + 10));
        }

        /** Sunrise and sunset of a local date; polar night gives both at noon, polar day the whole day. */
        long[] sun(long day) {
            double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(day)));
            double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15 * HOUR;
            long noon = day * DAY + Math.round((12 - lon / 15) * HOUR);
            return new long[]{noon - Math.round(halfDay), noon + Math.round(halfDay)};
        }

        double temp(long t) {
            double localHour = Math.floorMod(t + offset * HOUR, DAY) / (double) HOUR;
            double season = Math.cos(2 * Math.PI * (LocalDate.ofEpochDay(day(t)).getDayOfYear() - 196) / 365);
            return 28 - 0.45 * Math.abs(lat) + Math.signum(lat) * 15 * Math.abs(lat) / 90 * season
                    + 5 * Math.sin(2 * Math.PI * (localHour - 9) / 24);
        }

        int humidity(long t) {
            return (int) Math.round(65 + 25 * Math.sin(t / (7.0 * HOUR) + lat + lon));
        }

        String weather(long t) {
            int humidity = humidity(t);
            String[] kind = humidity >= 85 ? (temp(t) < 1 ? new String[]{"Snow", "light snow"} : new String[]{"Rain", "light rain"})
                    : humidity >= 75 ? new String[]{"Clouds", "broken clouds"}
                    : humidity >= 65 ? new String[]{"Clouds", "scattered clouds"} : new String[]{"Clear", "clear sky"};
            return String.format(Locale.ROOT, "[{\"main\":\"%s\",\"description\":\"%s\"}]", kind[0], kind[1]);
        }

        String hour(long t) {
            long[] sun = sun(day(t));
            double temp = temp(t), daylight = (t - sun[0]) / (double) Math.max(1, sun[1] - sun[0]);
            int humidity = humidity(t);
            double uvi = daylight > 0 && daylight < 1
                    ? 11 * Math.cos(Math.toRadians(lat - declination(day(t)))) * Math.sin(Math.PI * daylight) : 0;
            return String.format(Locale.ROOT, "{\"dt\":%d,\"temp\":%.2f,\"feels_like\":%.2f,\"pressure\":%d,"
                            + "\"humidity\":%d,\"dew_point\":%.2f,\"uvi\":%.2f,\"visibility\":%d,\"wind_speed\":%.2f,"
                            + "\"wind_deg\":%d,\"weather\":%s}", t, temp, temp - 0.1 * (100 - humidity) / 5,
                    Math.round(1013 + 8 * Math.sin(t / (double) DAY + lon)), humidity, temp - (100 - humidity) / 5.0,
                    Math.max(0, uvi), humidity >= 85 ? 6000 : 10000, 3 + 2.5 * Math.sin(t / (3.0 * HOUR) + lat),
                    Math.floorMod(Math.round(lon * 3 + t / HOUR * 10), 360), weather(t));
        }

        String daily(long day) {
            long[] sun = sun(day);
            long midnight = day * DAY - offset * HOUR, noon = midnight + 12 * HOUR;
            boolean wet = humidity(noon) >= 85;
            double amount = wet ? (humidity(noon) - 80) / 2.0 : 0;
            boolean snow = wet && temp(noon) < 1;
            // As the real service, rain and snow are left out when there is none.
            String fall = wet ? String.format(Locale.ROOT, "\"%s\":%.1f,", snow ? "snow" : "rain", amount) : "";
            return String.format(Locale.ROOT, "{\"dt\":%d,\"sunrise\":%d,\"sunset\":%d,%s"
                            + "\"temp\":{\"day\":%.2f,\"min\":%.2f,\"max\":%.2f},\"weather\":%s}", noon, sun[0], sun[1],
                    fall, temp(noon), temp(midnight + 3 * HOUR), temp(midnight + 15 * HOUR), weather(noon));
        }

        String json(long now) {
            long[] sun = sun(day(now));
            // The response is much smaller than the real one: current has only dt, sunrise, sunset
            // and temp, hourly lacks clouds, pop and wind_gust, and daily temp has only day, min
            // and max, with no morn, eve, night or feels_like, so readers of those fields find
            // them absent here.
            StringBuilder out = new StringBuilder(String.format(Locale.ROOT,
                    "{\"lat\":%s,\"lon\":%s,\"timezone\":\"%s\",\"timezone_offset\":%d,\"current\":{\"dt\":%d,"
                            + "\"sunrise\":%d,\"sunset\":%d,\"temp\":%.2f},\"hourly\":[", lat, lon, zone(),
                    offset * HOUR, now, sun[0], sun[1], temp(now)));
            long first = now / HOUR * HOUR;
            for (int i = 0; i < 48; i++) out.append(i > 0 ? "," : "").append(hour(first + i * HOUR));
            out.append("],\"daily\":[");
            for (int i = 0; i < 8; i++) out.append(i > 0 ? "," : "").append(daily(day(now) + i));
            return out.append("]}").toString();
        }
    }
}
