package com.norbelor.translate.sindhi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the translation service, which can't be reached from here: a small HTTP server on
 * this machine. GET path?sl=en&tl=sd&q=text (or sl=sd&tl=en) answers the text translated word by
 * word from the English-Sindhi glossary stubs/glossary.tsv, keeping the words it doesn't know.
 */
public final class TranslationServer {
    // Letters with their marks: punctuation and spaces between words stay as they are.
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");
    private static HttpServer server;

    private TranslationServer() {
    }

    /** Serves at the address (translate_url); run from the project's root. Once a process is enough. */
    public static synchronized void start(String address) throws IOException {
        if (server != null) {
            return;
        }
        final Map<String, String> englishToSindhi = new HashMap<String, String>();
        final Map<String, String> sindhiToEnglish = new HashMap<String, String>();
        for (String line : Files.readAllLines(Paths.get("stubs", "glossary.tsv"), StandardCharsets.UTF_8)) {
            String[] pair = line.split("\t");
            englishToSindhi.put(pair[0], pair[1]);
            sindhiToEnglish.put(pair[1], pair[0]);
        }
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<String, String>();
                String rawQuery = exchange.getRequestURI().getRawQuery();
                for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                    int equals = parameter.indexOf('=');
                    if (equals > 0) {
                        query.put(parameter.substring(0, equals),
                                URLDecoder.decode(parameter.substring(equals + 1), "UTF-8"));
                    }
                }
                String direction = query.get("sl") + ">" + query.get("tl");
                Map<String, String> glossary = direction.equals("en>sd") ? englishToSindhi
                        : direction.equals("sd>en") ? sindhiToEnglish : null;
                String text = query.get("q");
                int status = 200;
                StringBuilder answer = new StringBuilder();
                if (glossary == null || text == null) {
                    status = 400;
                    answer.append("Give sl and tl (en and sd, either way) and q");
                } else {
                    Matcher word = WORD.matcher(text.trim());
                    while (word.find()) {
                        String translated = glossary.get(word.group().toLowerCase());
                        // A word missing from the glossary is sent back as it came, where a real
                        // translation service would translate it too.
                        word.appendReplacement(answer, Matcher.quoteReplacement(translated != null ? translated : word.group()));
                    }
                    word.appendTail(answer);
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }
}
