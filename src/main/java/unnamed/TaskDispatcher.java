package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.garlerex.android.movie.abc.appservice.InAppMessageServiceImpl;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService;
import nz.co.garlerex.android.movie.abc.feature.order.Order;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ratings.RatingRepositoryImpl;
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherServiceImpl;
import nz.co.garlerex.android.movie.abc.models.InAppMessage;
import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;

/**
 * One Callable for several jobs; kind picks the job and the expected types of target and argument,
 * so a wrong pairing fails with ClassCastException.
 */
public final class TaskDispatcher implements Callable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskDispatcher(int kind,Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object call() throws IOException {
        switch(kind){
            case 0:{
                Context context = (Context)target;
                Intent intent = (Intent)argument;
                MessagingServiceLauncher launcher = MessagingServiceLauncher.getInstance();
                Log.isLoggable("FirebaseMessaging", 3);
                // The intent is queued before the service is started, so the service can find it
                // once it runs.
                launcher.pendingIntents.offer(intent);
                // The event intent is limited to this app's own package so no other app's service
                // receives it.
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String serviceClassName;
                // The service class name is resolved once and cached on the launcher; the lock
                // keeps concurrent calls from resolving it twice.
                synchronized(launcher) {
                    if (launcher.serviceClassName != null) {
                        serviceClassName = launcher.serviceClassName;
                    } else {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                        if (resolveInfo != null) {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            if (serviceInfo == null) {
                                serviceClassName = null;
                            } else if (!context.getPackageName().equals(serviceInfo.packageName)) {
                                serviceClassName = null;
                            } else if (serviceInfo.name == null) {
                                serviceClassName = null;
                            } else {
                                // Relative service names are resolved against the package name
                                if (serviceInfo.name.startsWith(".")) {
                                    launcher.serviceClassName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    launcher.serviceClassName = serviceInfo.name;
                                }

                                serviceClassName = launcher.serviceClassName;
                            }
                        } else {
                            serviceClassName = null;
                        }
                    }
                }
                // With no resolved class, the intent is sent with only the package set.
                if (serviceClassName != null) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    serviceIntent.setClassName(context.getPackageName(), serviceClassName);
                }
                int result;
                try {
                    ComponentName component;
                    // The wakeful start is used only when the app holds the wake lock permission.
                    if (launcher.hasWakeLockPermission(context)) {
                        component = WakefulServiceStarter.startWakefulService(context, serviceIntent);
                    } else {
                        component = context.startService(serviceIntent);
                    }

                    // Result codes: -1 started, 404 no matching service, 401 blocked by a security
                    // exception, 402 start refused in the current app state.
                    if (component == null) {
                        result = 404;
                    } else {
                        result = -1;
                    }
                } catch (SecurityException securityException) {
                    result = 401;
                } catch (IllegalStateException stateException) {
                    String message = String.valueOf(stateException);
                    message.length();
                    result = 402;
                }
                return result;
            }
            case 1: {
                PersistentStore option = (PersistentStore)target;

                StoreSnapshot meta = (StoreSnapshot)argument;

                FileStore fileStore = option.fileStore;
                // Writes are serialized on the file store so two snapshots never interleave in the
                // same file.
                synchronized(fileStore) {
                    // Mode 0 is private mode, which replaces the file rather than appending to it.
                    FileOutputStream stream = fileStore.context.openFileOutput(fileStore.fileName, 0);

                    try {
                        stream.write(meta.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }

                    return null;
                }
            }
            case 3: {
                return InAppMessageServiceImpl.markDismissedAndReload((InAppMessageServiceImpl) target, (InAppMessage) argument);
            }
            case 4:{
                return OrderStateService.updateConcessionsTask((OrderResponse)target,(OrderStateService)argument);
            }
            case 5: {
                return OrderStateService.updateOrderStateTask((Order)target,(OrderStateService)argument);
            }
            case 6: {
                return BraintreeKountServiceImpl.loadCinema((String)target,(BraintreeKountServiceImpl)argument);
            }
            case 7:{
                return RatingRepositoryImpl.applyGetRatingFilm((RatingRepositoryImpl)target, (FilmIdentifier)argument);
            }
            case 8: {
                return SeatFirstOrderServiceImpl.assignSeatsToTickets((SeatFirstOrderServiceImpl)target,(List)argument);
            }
            case 9:{
                return VoucherServiceImpl.removeTicketFromOrder((VoucherServiceImpl)target,(String)argument);
            }
            case 10: {
               return ODataApiImpl.buildAdvertisingMediaRequest((ODataApiImpl)target,(List)argument);
            }
            case 11: {
                DiscountRepository repository = (DiscountRepository) target;
                Iterable discounts = (List) argument;
                // The list is presized from the collection size, or 10 when the size is not known.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(discounts, 10));
                for (Discount discount : (Iterable<Discount>) discounts) {
                    list.add(new DiscountEntity(discount.id, discount.code, discount.name, discount.description,
                            discount.amount, discount.type, discount.expiryDate, null, 128, null));
                }
                repository.discountDao.insertAll(list);
                return UnitResult.INSTANCE;
            }
            case 12: {
                OrderRepository repository = (OrderRepository) target;
                String orderId = (String) argument;
                repository.orderDao.deleteByOrderId(orderId);
                return UnitResult.INSTANCE;
            }
            // Every kind not listed above, 2 included, lands here and expects a ticket type
            // repository and a list of ticket types.
            default: {
                TicketTypeRepository repository = (TicketTypeRepository) target;
                Iterable types = (List) argument;
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(types, 10));
                for (TicketType type : (Iterable<TicketType>) types) {
                    list.add(new TicketTypeEntity(0, type.cinemaId, type.sessionId, type.ticketTypeCode,
                            type.areaCategoryCode, type.headOfficeGroupingCode, type.priceGroupCode,
                            type.description, type.descriptionAlt, type.priceInCents, type.taxInCents,
                            type.displaySequence, type.isChildOnly, type.isComplimentaryTicket,
                            type.isPackageTicket, type.isRedemptionTicket, type.isThirdPartyMemberTicket,
                            type.isAvailableAsLoyaltyRecognitionOnly, type.loyaltyRecognitionId,
                            type.loyaltyRecognitionSequence, type.thirdPartyMembershipName,
                            type.isAllocatableSeating, type.minQuantity, type.maxQuantity, type.barcode,
                            type.isDynamicPriced, type.discountsAvailable, type.packageContent, 1, null));
                }
                repository.ticketTypeDao.insertAll(list);
                return UnitResult.INSTANCE;
            }
        }
    }
}
