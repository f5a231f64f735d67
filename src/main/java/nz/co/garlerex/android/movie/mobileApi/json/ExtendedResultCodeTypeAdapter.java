/*
 * Gson adapter that writes an ExtendedResultCode as its getValue() and reads it back from a JSON
 * integer through findByAbbr; JSON null maps to Java null both ways.
 */
package nz.co.garlerex.android.movie.mobileApi.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

public class ExtendedResultCodeTypeAdapter extends TypeAdapter<ExtendedResultCode> {


    @Override
    public void write(JsonWriter out, ExtendedResultCode value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.getValue());
    }

    @Override
    public ExtendedResultCode read(JsonReader in) throws IOException {
        // The null token must be consumed with nextNull, or nextInt would fail on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return ExtendedResultCode.Companion.findByAbbr(in.nextInt());
    }
}
