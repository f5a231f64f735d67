/*
 * Gson adapter that writes a ResultCode as the integer from getValue and reads it back through
 * ResultCode.findByAbbr. A JSON null becomes a Java null, and a null value is written as JSON
 * null.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

public final class ResultCodeAdapter extends TypeAdapter<ResultCode> {

    @Override
    public final ResultCode read(JsonReader in) throws IOException {
        ResultCode result;
        // The null token must be consumed with nextNull, or the reader would stay positioned on
        // it.
        if(in.peek() == JsonToken.NULL){
            in.nextNull();
            result = null;
        }
        else  {
            result = ResultCode.findByAbbr(in.nextInt());
        }
        return result;
    }

    @Override
    public final void write(JsonWriter out, ResultCode value) throws IOException {
        if(value == null){
            out.nullValue();
        }
        else{
            out.value(value.getValue());
        }
    }

}
