/*
 * A value encoder whose behavior is fixed by an integer mode. Mode 1 writes a Map.Entry as its key
 * and its value under two fixed field descriptors. Every other mode throws EncodingException
 * naming the value's type.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class EncoderDispatch implements ValueEncoder {
    public final int mode;

    public EncoderDispatch(int i) {
        this.mode = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncoderContext context;
        int i = this.mode;
        if (i == 2) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
        if (i == 1) {
            // For example, in mode 1 the entry k=v adds KEY_FIELD=k and then VALUE_FIELD=v to the
            // context, and the method returns normally.
            Map.Entry entry = (Map.Entry) obj;
            context = (EncoderContext) obj2;
            Charset charset = MapEntryEncoding.CHARSET;
            Object key = entry.getKey();
            context.add(MapEntryEncoding.KEY_FIELD, key);
            context.add(MapEntryEncoding.VALUE_FIELD, entry.getValue());
            return;
        }
        context = (EncoderContext) obj2;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());

    }
}
