/*
 * One class implements many single-method interfaces, and the kind chosen at construction picks
 * the branch that each shared method runs. Depending on kind, it reads HTTP responses, encodes
 * crash reports and events to bytes, reads thread and binary-image objects from JSON, or returns
 * objects taken from the UAirship singleton. The methods b, map, create, continueWith and
 * get(String) ignore kind. Instances create further instances with other kinds, such as kind 3 for
 * reading frames and kinds 19 and 20 for display callbacks.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.core.util.Supplier;

import com.urbanairship.UAirship;
import com.urbanairship.actions.WalletLoadingActivity;
import com.urbanairship.android.layout.display.DisplayException;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class MultiplexedAdapter implements ReportJsonTransform.ObjectParser, ResponseParser, Continuation, ValueMapper, Function, ValueSupplier, Supplier, InstanceFactory, LayoutDisplayRequest.Callback, RequestParamsMapper, StringLookup, AirshipLayoutDisplayAdapter.c {

    // Selects which behaviour each of the shared methods performs.
    public final int kind;

    /**
     * Any int is accepted. A value with no matching case reaches each method's default branch,
     * which returns null from parseResponse, builds an action object in apply, reads a frame in
     * parse and returns UAirship.j().k from get().
     */
    public MultiplexedAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parseResponse(int statusCode, LinkedHashMap headers, String body) throws JsonException {
       String location;
       switch (this.kind) {
          // A 200 response yields null, while a 302 gives 302 / 100 == 3 and yields the Location
          // header, or null if that header is absent.
          case 17:
             location = null;
             int ignored = WalletLoadingActivity.d;
             // Only redirects carry a location to follow
             if (statusCode / 100 == 3) {
                location = (String)headers.get("Location");
             }

             return location;
          case 18:
             return new ResponseHeaders(headers);
          case 24:
             // A failed status returns null before the body is read, so error bodies are never
             // parsed as JSON.
             if (!HttpStatus.isSuccessful(statusCode)) {
                return null;
             }

             // Reads the value stored under channel_id in the parsed response body.
             return JsonValue.o(body).m().j("channel_id").u();
          case 25:
             return EmptyResult.INSTANCE;
          default:
             return null;
       }
    }

    @Override
    public final Object apply(Object value) {
       String actionName;
       switch (this.kind) {
          // The report is written as JSON text and converted to UTF-8 bytes. If the encoder throws
          // IOException, whatever was written before the failure is still returned.
          case 5:
             CrashReport report = (CrashReport)value;
             // These getClass calls only throw NullPointerException when the reference is null.
             ReportTransforms.INSTANCE.getClass();
             JsonDataEncoder jsonEncoder = ReportJsonTransform.JSON_ENCODER;
             jsonEncoder.getClass();
             StringWriter out0 = new StringWriter();

             try {
                jsonEncoder.encode(out0, report);
             } catch (IOException e) {
             }

             return out0.toString().getBytes(Charset.forName("UTF-8"));
          // The event is written in binary form to an in-memory stream. As in case 5, an
          // IOException still returns the bytes written so far.
          case 7:
             EncodableEvent event = (EncodableEvent)value;
             event.getClass();
             BinaryEncoder binaryEncoder = EventEncoders.ENCODER;
             binaryEncoder.getClass();
             ByteArrayOutputStream out = new ByteArrayOutputStream();

             try {
                binaryEncoder.encode(event, out);
             } catch (IOException e) {
             }

             return out.toByteArray();
          case 8:
             return ((EventRecord)value).getPayload();
          default:
             // Every kind not listed above treats the value as a String action name.
             actionName = (String)value;
             return new com.urbanairship.actions.d(actionName);
       }
    }

    @Override
    public final LayoutDisplayRequest b(LayoutPayload payload) throws DisplayException {
       // A payload is valid only when its version is 1 or 2 and its presentation is modal or
       // banner.
       boolean valid = false;
       LayoutDisplayRequest request;
       if (payload.version >= 1 && payload.version <= 2) {
          Presentation presentation = payload.presentation;
          if (presentation instanceof ModalPresentation || presentation instanceof BannerPresentation) {
             valid = true;
          }
       }

       Presentation presentation = payload.presentation;
       if (valid) {
          if (presentation instanceof ModalPresentation) {
             // Modal and banner requests get new adapters with kinds 19 and 20, which serve as
             // their callbacks.
             request = new LayoutDisplayRequest(payload, new MultiplexedAdapter(19));
             return request;
          }

          if (presentation instanceof BannerPresentation) {
             request = new LayoutDisplayRequest(payload, new MultiplexedAdapter(20));
             return request;
          }

          StringBuilder message = new StringBuilder("Presentation not supported: ");
          message.append(presentation);
          throw new DisplayException(message.toString());
       } else {
          // For example, a version 3 payload with a modal presentation ends here, and its
          // presentation is appended to the message.
          StringBuilder message = new StringBuilder("Payload is not valid: ");
          message.append((Object)presentation);
          throw new DisplayException(message.toString());
       }
    }

    @Override
    public final RequestParams map(Object value) {
       // Ignores its argument, so each call yields params built from null.
       return RequestParamsFactory.of(null);
    }

    @Override
    public final Object create() {
        // Returns a new DefaultState on each call rather than a shared one.
        return new DefaultState();
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                return ReportJsonTransform.parseEntry(reader);

            case 1:
                ThreadInfo.Builder builder = new ThreadInfo.Builder();

                // Unknown keys are skipped, so extra fields in the input are tolerated, and fields
                // never seen keep the builder's own values.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            String threadName = reader.nextString();
                            // An explicit JSON null name is rejected here instead of reaching the
                            // builder.
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = threadName;
                            break;
                        case "importance":
                            builder.importance = reader.nextInt();
                            break;
                        case "frames":
                            // Kind 3 has no case in this switch, so each array element falls
                            // through to parseFrame at the end.
                            builder.frames = ReportJsonTransform.parseArray(reader, new MultiplexedAdapter(3));
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return builder.build();

            case 2:
                BinaryImage.Builder builder2 = new BinaryImage.Builder();

                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "baseAddress":
                            builder2.baseAddress = reader.nextLong();
                            break;
                        case "name":
                            String imageName = reader.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder2.name = imageName;
                            break;
                        case "size":
                            builder2.size = reader.nextLong();
                            break;
                        case "uuid":
                            // Base64 flag 2 is NO_WRAP, and the decoded bytes are read as text
                            // using CrashReport.UTF_8.
                            builder2.uuid = new String(Base64.decode(reader.nextString(), 2), CrashReport.UTF_8);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return builder2.build();

        }
        // Every kind other than 0, 1 and 2 reads a stack frame.
        return ReportJsonTransform.parseFrame(reader);
    }

    @Override
    public final Object continueWith(RequestParams params) {
        Object defaults = ConfigDefaults.VALUE;
        // Ignores params and always returns the boxed integer 403.
        return 403;
    }

    @Override
    public final String get(String key) {
        // Returns null for every key.
        return null;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kinds 11 and 14 return the same field, and kind 13 matches the default branch.
            case 11:
                return UAirship.j().t;
            case 12:
                return UAirship.j().j;
            case 13:
                return UAirship.j().k;
            case 14:
                return UAirship.j().t;
            case 15:
                com.urbanairship.channel.a channel = UAirship.j().i;
                // Pairs the channel with its own l field.
                return new ChannelWrapper(channel, channel.l);
            case 16:
                com.urbanairship.contacts.a contact = UAirship.j().s;
                return new ContactWrapper(contact, contact.h_2);
            case 23:
                com.urbanairship.push.b push = UAirship.j().h;
                Locale locale = UAirship.j().q.a();
                PackageInfo packageInfo = UAirship.d();
                // Falls back to an empty version string when no package info is available.
                String version = packageInfo != null ? packageInfo.versionName : "";
                return new DeviceContext(version, locale, push.n());
            case 26:
                return com.urbanairship.automation.InAppAutomation.shared();
            default:
                return UAirship.j().k;
        }
    }

}
