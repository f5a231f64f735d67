package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Pair;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.squareup.picasso.Picasso;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import nz.co.garlerex.android.framework.service.responses.ApplyLoyaltyPointsResponse;
import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;
import nz.co.garlerex.android.movie.abc.db.booking.BookingMigrator;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManagerStorageImpl;
import nz.co.garlerex.android.movie.abc.feature.homepage.HomePageViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentService;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeTokenEntity;
import nz.co.garlerex.android.movie.abc.feature.ratings.RateMoviePresenterImpl;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingSubmitResult;
import nz.co.garlerex.android.movie.abc.feature.refund.RefundViewModelImpl;
import nz.co.garlerex.android.movie.abc.feature.splash.UpcomingBookingServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.BookingConfirmationButtonBarViewModel;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowActivity;
import nz.co.garlerex.android.movie.abc.purchaseflow.PurchaseFlowViewModel;
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity;
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity;
import nz.co.garlerex.android.movie.abc.ui.activities.SettingsActivity;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.LoyaltyMemberDetailsComponent;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteViewModelImpl;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModelImpl;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.WizardFilmFirstFragment;
import nz.co.garlerex.android.movie.abc.utils.ActivityResultState;
import nz.co.garlerex.android.movie.abc.utils.Optional;
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity;
import nz.co.garlerex.android.movie.mobileApi.models.FilmEntity;
import nz.co.garlerex.android.movie.mobileApi.models.PaymentMethodEntity;
import io.reactivex.functions.Function;
import io.reactivex.SingleEmitter;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

/**
 * One object serves many callback interfaces at once. switching_field picks the behaviour inside
 * each method, and the numbering is separate per method. For example, 2 decodes credentials in
 * parseResponse, logs a throwable in accept, and parses an AES-GCM-SIV key in parseKey.
 */
public final class ErrorHandler implements ValueConsumer, ApiRequest.ResponseParser, ApiClient.ResponseParser, RegistrarDiscovery.Processor, ValueMapper, DeferredValue.Handler, ReportJsonTransform.ObjectParser, Function, Consumer, TriFunction, TwoArgMapper, ComponentFactory, KeyParser.ParsingFunction, ParametersParser.ParsingFunction, SingleOnSubscribe, Picasso.Listener {
    /**
     * Fixed at construction, so an instance keeps one behaviour per interface for its lifetime.
     */
    public final int switching_field;

    public ErrorHandler(final int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public Object parseResponse(final int status, final LinkedHashMap headers, final String body) throws JsonException {
        final int switching_field = this.switching_field;
        Object o = null;
        switch (switching_field) {
            case 1: {
                // On success this returns the "messages" field of the top-level JSON object. Any
                // other status gives null.
                return HttpStatus.isSuccessful(status) ? JsonValue.o(body).m().opt("messages").p() : o;
            }
            case 2: {
                if (HttpStatus.isSuccessful(status)) {
                    // The credential pair is built only for a success status. Otherwise o stays
                    // null and null is returned.
                    final JsonMap map = JsonValue.o(body).r();
                    final String userId = map.opt("user_id").u();
                    final String password = map.opt("password").u();
                    o = new KeyValuePair2(userId, password);
                }
                return o;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void accept(final Object o) {
        switch (this.switching_field) {
            case 22: {
                Timber.d((Throwable)o);
                return;
            }
            case 21: {
                ShareImageViewModelImpl.acceptBarcodeResult(o);
                return;
            }
            case 20: {
                Timber.d((Throwable)o);
                return;
            }
            case 19: {
                Timber.d((Throwable)o);
                return;
            }
            case 18: {
                LoyaltyMemberDetailsComponent.onLoyaltyMemberLoaded((LoyaltyMember)o);
                return;
            }
            case 17: {
                LoyaltyMemberDetailsComponent.onLoyaltyLoadError((Throwable)o);
                return;
            }
            case 16: {
                SettingsActivity.SettingsFragment.ignoreClearAnonymousMemberError((Throwable)o);
                return;
            }
            case 15: {
                MainActivity.ignoreError2((Throwable)o);
                return;
            }
            case 14: {
                ForegroundActivity.ignoreError((Throwable)o);
                return;
            }
            case 13: {
                PurchaseFlowViewModel.logError((Throwable)o);
                return;
            }
            case 12: {
                PurchaseFlowActivity.logError((Throwable)o);
                return;
            }
            case 11: {
                Timber.d((Throwable)o);
                return;
            }
            case 10: {
                Timber.d((Throwable)o);
                return;
            }
            case 9: {
                RatingServiceImpl.acceptFetchAllRatingsResult((kotlin.Pair)o);
                return;
            }
            case 8: {
                Timber.d((Throwable)o);
                return;
            }
            case 7: {
                RatingServiceImpl.emptyFetchAllConsumer((kotlin.Pair)o);
                return;
            }
            case 6: {
                RatingServiceImpl.ignoreSubmitPendingError((Throwable)o);
                return;
            }
            case 5: {
                RatingServiceImpl.ignoreNewRatingError((Throwable)o);
                return;
            }
            case 4: {
                NavigationControllerImpl.ignoreError((Throwable)o);
                return;
            }
            case 3: {
                Timber.d((Throwable)o);
                return;
            }
            case 2: {
                Timber.d((Throwable)o);
                return;
            }
            case 1: {
                BookingServiceImpl.ignoreError((Throwable)o);
                return;
            }
            case 0: {
                BookingServiceImpl.ignoreLoyaltyRefresh((LoyaltyMember)o);
                return;
            }
            default: {
                WizardFilmFirstFragment.onFilmLoadError((Throwable)o);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (this.switching_field) {
            default: {
                return Arrays.asList((BookingEntity[])o);
            }
            case 22: {
                return Arrays.asList((BookingEntity[])o);
            }
            case 21: {
                return Arrays.asList((PaymentMethodEntity[])o);
            }
            case 20: {
                return Arrays.asList((FilmEntity[])o);
            }
            case 19: {
                return BookingConfirmationButtonBarViewModel.failureAsFalse((Throwable)o);
            }
            case 18: {
                return UpcomingBookingServiceImpl.emptyBookingsOnError((Throwable)o);
            }
            case 17: {
                return RatingServiceImpl.extractFilmIdentifiers((List)o);
            }
            case 16: {
                return RateMoviePresenterImpl.toUnit((UserRating)o);
            }
            case 15: {
                return BraintreeKountServiceImpl.emptyCinemaOnError((Throwable)o);
            }
            case 14: {
                return BraintreeKountServiceImpl.emptyFilmOnError((Throwable)o);
            }
            case 13: {
                return PaymentService.toBraintreeTokenResult((BraintreeTokenEntity)o);
            }
            case 12: {
                return PaymentService.forwardRemovedLoyaltyResponse((ApplyLoyaltyPointsResponse)o);
            }
            case 11: {
                return PaymentService.removeLoyaltyPointsFailure((Throwable)o);
            }
            case 10: {
                return PaymentService.forwardAppliedLoyaltyResponse((ApplyLoyaltyPointsResponse)o);
            }
            case 9: {
                return PaymentService.applyLoyaltyPointsFailure((Throwable)o);
            }
            case 8: {
                return LoyaltyDetailsViewModelImpl.watchListEnableOnError((Throwable)o);
            }
            case 7: {
                return HomePageViewModelImpl.loadDataErrorFallback((Throwable)o);
            }
            case 6: {
                return NavigationControllerImpl.toWebPaymentResult((ActivityResultState)o);
            }
            case 5: {
                return NavigationControllerImpl.extractTextEntryResult((TextEntryResultState)o);
            }
            case 4: {
                return NavigationControllerImpl.handleGetHelpResult((ActivityResultState)o);
            }
            case 3: {
                return NavigationControllerImpl.parseBarcodeResult((ActivityResultState)o);
            }
            case 2: {
                return NavigationControllerImpl.parseCreditCardResult((ActivityResultState)o);
            }
            case 1: {
                return NavigationControllerImpl.handleRefundResult((ActivityResultState)o);
            }
            case 0: {
                return BookingMigrator.onMigrationError((Throwable)o);
            }
        }
    }

    @Override
    public List processRegistrar(final ComponentRegistrar o) {
        return o.getComponents();
    }

    @Override
    public Object create(final ComponentContainer container) {
        switch (this.switching_field) {
            case 9: {
                return FirebasePerfRegistrar.a(container);
            }
            case 8: {
                return FirebaseMessagingRegistrar.a(container);
            }
            case 7: {
                return FirebaseInstallationsRegistrar.a(container);
            }
            case 6: {
                return FirebaseDynamicLinkRegistrar.a(container);
            }
            case 5: {
                return TransportRegistrar.a(container);
            }
            case 4: {
                final LazyValue<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
                // Case 4 returns the single UI-thread executor rather than one of the lazily built
                // executors.
                return UiThreadExecutor.INSTANCE;
            }
            case 3: {
                // Cases 1 to 3 go through get() on lazy holders, so each executor is created on
                // first request and then shared.
                return ExecutorsRegistrar.b.get();
            }
            case 2: {
                return ExecutorsRegistrar.c.get();
            }
            case 1: {
                return ExecutorsRegistrar.a.get();
            }
            case 0: {
                return AbtRegistrar.a(container);
            }
            default: {
                final Set providers = container.setOf(Qualified.unqualified(NamedProvider.class));
                ProviderStore instance;
                // The unlocked read skips locking once the store exists. The second check under
                // the class lock stops two threads from each creating a ProviderStore.
                if ((instance = ProviderStore.instance) == null) {
                    synchronized (ProviderStore.class) {
                        ProviderStore providerStore;
                        if ((providerStore = ProviderStore.instance) == null) {
                            providerStore = new ProviderStore();
                            ProviderStore.instance = providerStore;
                        }
                        instance = providerStore;
                    }
                }
                return new ProviderDescriptor(providers, instance);
            }
        }
    }

    @Override
    public Object parse(final JsonReader jsonReader) throws IOException {
        switch (this.switching_field) {
            case 27: {
                return ReportJsonTransform.parseObject(jsonReader);
            }
            case 28: {
                final DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                final ReportFile.Builder builder = new ReportFile.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String name = jsonReader.nextName();
                    // Unknown names are skipped with skipValue so the reader stays positioned at
                    // the next name. Without that, nextName would fail on the unread value.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Flag 2 is Base64.NO_WRAP. The contents arrive as a single Base64 string.
                        final byte[] contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        builder.contents = contents;
                        continue;
                    }
                    final String filename = jsonReader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    builder.filename = filename;
                }
                // Fields absent from the object stay unset on the builder when build() runs.
                jsonReader.endObject();
                return builder.build();
            }
            default: {
                return ReportJsonTransform.parseEntry(jsonReader);
            }
        }
    }

    @Override
    public CryptoKey parseKey(final SerializedKeyData data) throws GeneralSecurityException {
        final KeyAccess access = KeyAccess.INSTANCE;
        switch (this.switching_field) {
            case 2: {
                final ProtoSerializedKey serialized = (ProtoSerializedKey)data;
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    final com.google.crypto.tink.shaded.protobuf.ByteString value = serialized.value;
                    final AesGcmSivKeyProto proto = AesGcmSivKeyProto.parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry(), value);
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final int size = proto.getKeyValue().size();
                    // A 24-byte key is rejected here, for example.
                    // InvalidAlgorithmParameterException is a GeneralSecurityException, so it
                    // passes the catch below unchanged.
                    if (size != 16 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
                    }
                    final Integer keySize = size;
                    // The variant comes from the serialized output prefix type. The id requirement
                    // is copied as given.
                    final AesGcmSivParameters.Variant variant = AesGcmSivSerialization.toVariant(serialized.outputPrefixType);
                    if (keySize == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    final AesGcmSivParameters parameters = new AesGcmSivParameters(keySize, variant);
                    final AesGcmSivKey.Builder builder = new AesGcmSivKey.Builder();
                    builder.parameters = parameters;
                    builder.keyBytes = ObjectHolder.fromBytes(proto.getKeyValue().toByteArray(), access);
                    builder.idRequirement = serialized.idRequirement;
                    return builder.build();
                }
                catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 6: {
                final ProtoSerializedKey serialized = (ProtoSerializedKey)data;
                final ByteSequence typeUrlBytes = ChaCha20Serialization.TYPE_URL_BYTES;
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    final com.google.crypto.tink.shaded.protobuf.ByteString value = serialized.value;
                    final ChaCha20KeyProto proto = ChaCha20KeyProto.parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry(), value);
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The key bytes pass through as read, and no size check is made in this
                    // branch.
                    return ChaCha20Key.create(ChaCha20Serialization.toVariant(serialized.outputPrefixType), ObjectHolder.fromBytes(proto.getKeyValue().toByteArray(), access), serialized.idRequirement);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            case 10: {
                final ProtoSerializedKey serialized = (ProtoSerializedKey)data;
                final ByteSequence typeUrlBytes = XChaCha20Serialization.TYPE_URL_BYTES;
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    final com.google.crypto.tink.shaded.protobuf.ByteString value = serialized.value;
                    final KeyValueMessage parseFrom = KeyValueMessage.parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry(), value);
                    if (parseFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    return XChaCha20Key.create(XChaCha20Serialization.toVariant(serialized.outputPrefixType), ObjectHolder.fromBytes(parseFrom.getKeyValue().toByteArray(), access), serialized.idRequirement);
                }
                catch (InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
            case 15: {
                final ProtoSerializedKey serialized = (ProtoSerializedKey)data;
                final ByteSequence typeUrlBytes = AesCmacSerialization.TYPE_URL_BYTES;
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    final com.google.crypto.tink.shaded.protobuf.ByteString value = serialized.value;
                    final AesCmacKeyProto proto = AesCmacKeyProto.parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry(), value);
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final AesCmacParameters.Builder parametersBuilder = new AesCmacParameters.Builder();
                    // The key size is the real byte length of the key value, and the tag size
                    // comes from the stored params.
                    parametersBuilder.setKeySizeBytes(proto.getKeyValue().size());
                    parametersBuilder.setTagSizeBytes(proto.getParams().getTagSize());
                    parametersBuilder.variant = AesCmacSerialization.toVariant(serialized.outputPrefixType);
                    final AesCmacParameters parameters = parametersBuilder.build();
                    final AesCmacKey.Builder keyBuilder = new AesCmacKey.Builder();
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = ObjectHolder.fromBytes(proto.getKeyValue().toByteArray(), access);
                    keyBuilder.idRequirement = serialized.idRequirement;
                    return keyBuilder.build();
                }
                catch (IllegalArgumentException | InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            }
            default: {
                final ProtoSerializedKey serialized = (ProtoSerializedKey)data;
                final ByteSequence typeUrlBytes = HmacSerialization.TYPE_URL_BYTES;
                if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    final com.google.crypto.tink.shaded.protobuf.ByteString value = serialized.value;
                    final HmacKeyProto proto = HmacKeyProto.parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry(), value);
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    final HmacParameters.Builder parametersBuilder = new HmacParameters.Builder();
                    parametersBuilder.keySizeBytes = proto.getKeyValue().size();
                    parametersBuilder.tagSizeBytes = proto.getParams().getTagSize();
                    // The stored hash enum is mapped to a hash type before the parameters are
                    // built.
                    parametersBuilder.hashType = HmacSerialization.toHashType(proto.getParams().getHash());
                    parametersBuilder.variant = HmacSerialization.toVariant(serialized.outputPrefixType);
                    final HmacParameters parameters = parametersBuilder.build();
                    final HmacKey.Builder keyBuilder = new HmacKey.Builder();
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = ObjectHolder.fromBytes(proto.getKeyValue().toByteArray(), access);
                    keyBuilder.idRequirement = serialized.idRequirement;
                    return keyBuilder.build();
                }
                catch (IllegalArgumentException | InvalidProtocolBufferException ex) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            }
        }
    }

    @Override
    public void handle(final ComponentProvider provider) {
    }

    @Override
    public void onImageLoadFailed(final Picasso picasso, final Uri uri, final Exception ex) {
        LoyaltyRepositoryImpl.invokeStoreMemberImage(picasso, uri, ex);
    }

    @Override
    public void subscribe(final SingleEmitter singleEmitter) throws IOException {
        // The emitter is cast to a concrete RxJava type, so any other SingleEmitter implementation
        // throws ClassCastException.
        FeatureManagerStorageImpl.subscribeFeatureResponse((io.reactivex.SingleEmitter)singleEmitter);
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        switch (this.switching_field) {
            default: {
                final String s = (String)o;
                return InviteViewModelImpl.createInvite((Uri)o2, s);
            }
            case 3: {
                return RefundViewModelImpl.combineBookingInfo((Booking)o, (List)o2);
            }
            case 2: {
                return SelectedConcessions.combineListWithMap((List)o, (Map)o2);
            }
            case 1: {
                return SelectedConcessions.combineMaps((Map)o, (Map)o2);
            }
            case 0: {
                return new Pair<>((List)o, (List)o2);
            }
        }
    }

    @Override
    public Object apply(final Object o, final Object o2, final Object o3) {
        switch (this.switching_field) {
            default: {
                return RatingServiceImpl.combineSubmitResults((RatingSubmitResult)o, (RatingSubmitResult)o2, (RatingSubmitResult)o3);
            }
            case 0: {
                return BraintreeKountServiceImpl.zipOptionals((Optional)o, (Optional)o2, (Optional)o3);
            }
        }
    }
}
