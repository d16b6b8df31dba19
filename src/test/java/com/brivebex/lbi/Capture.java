package com.brivebex.lbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

// The mod logs through slf4j-simple, which writes each line to the System.err of the moment.
final class Capture {
    static <T> T stderr(StringBuilder log, Callable<T> action) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setErr(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            return action.call();
        } finally {
            System.setErr(err);
            log.append(bytes.toString(StandardCharsets.UTF_8));
        }
    }
}
