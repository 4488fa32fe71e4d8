/*
 * Reads a whole `InputStream` as UTF-8 text into one string. It returns null if an IOException
 * occurs while reading.
 */
package com.evratix.commonconfig.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamReader {

    public static String readStream(InputStream is) {
        String result = null;
        StringBuilder sb = new StringBuilder();
        String readLine;

        try {
            /* Read Server Response */
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((readLine = br.readLine()) != null) {
                // `readLine` drops line terminators, so the input "a\nb" becomes "ab".
                sb.append(readLine);
            }
            // Closing the reader also closes the stream that was passed in.
            br.close();
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
