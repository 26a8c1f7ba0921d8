/*
 * Routes clicks on the premium screen to one of five actions, chosen by the kind given at
 * construction. Kind 0 sends a back press, 1 and 2 move the highlight between the monthly and
 * lifetime rows, 3 opens a fixed web page in another app, and any other value starts a Play
 * Billing purchase. The purchase path reads which radio button is checked and takes the shared
 * billing client and cached product details from BillingState. It builds flow parameters with
 * ProductParamsBuilder and ConsumerOperator and launches the flow against the activity. Failures
 * are logged through BillingLogger and passed to BillingState's error listener when one is
 * registered.
 */
package app.dialogs;

import com.android.billingclient.api.BillingClient;
import billing.BillingErrorListener;
import billing.DeferredAction;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails;

import billing.BillingManager;

import billingflow.ConsumerOperator;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.media.AppUtilsKt;

import catalog.ProductCatalog;

import com.obbetor.iap.billing.model.ErrorType;
import com.obbetor.iap.billing.model.ProductPriceInfo;
import com.google.android.gms.internal.play_billing.j;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pricing.PriceLookup;

import logging.BillingLogger;

import purchase.ProductParamsBuilder;
import purchase.PurchaseRecord;

import state.BillingState;
import app.lists.LazyLists;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind field alone selects the branch onClick runs, so several views can share this class with
 * one activity reference; adding a button action means adding a case with a new kind value.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumActivity activity;

    /**
     * Kind is not range checked: 0 to 3 pick the fixed actions, and every other value, negative
     * ones included, falls to the purchase branch.
     */
    public PremiumClickListener(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity activity = this.activity;
        switch (kind) {
            case 0 -> {
                int i = PremiumActivity.DEFAULT_FLAGS;
                // Fails fast with a Kotlin null-parameter exception if the listener was built with
                // a null activity, before any field of it is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher instead of finishing the activity lets any back
                // callbacks registered on the activity handle the press first.
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 1 -> {
                int i = PremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both layout fields are checked before use, and an unassigned one throws the
                // uninitialized-property exception naming it. The monthly row is changed before
                // the lifetime field is checked, so a missing lifetime layout throws with the
                // monthly row already updated.
                View view1 = activity.monthlySubLayout;
                if (view1 != null) {
                    // The selected row gets the first of the two drawables and the other row the
                    // second; case 2 uses the same two resource ids in swapped order, so after
                    // either click the rows hold opposite backgrounds.
                    view1.setBackgroundResource(2131230858);
                    // The radio buttons come from the binding, not from the layout fields, and are
                    // kept in step with the backgrounds so the purchase branch can later read the
                    // choice from the lifetime radio.
                    activity.getBinding().monthlyRadio.setChecked(true);
                    View view2 = activity.lifetimeLayout;
                    if (view2 != null) {
                        view2.setBackgroundResource(2131230856);
                        activity.getBinding().lifetimeRadio.setChecked(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("lifetime_sub");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("monthly_sub");
                    throw null;
                }
            }
            // Mirror of case 1 with the monthly and lifetime roles swapped; the same
            // uninitialized-field checks apply in the same order.
            case 2 -> {
                int i = PremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view1 = activity.monthlySubLayout;
                if (view1 != null) {
                    view1.setBackgroundResource(2131230856);
                    activity.getBinding().monthlyRadio.setChecked(false);
                    View view2 = activity.lifetimeLayout;
                    if (view2 != null) {
                        view2.setBackgroundResource(2131230858);
                        activity.getBinding().lifetimeRadio.setChecked(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("lifetime_sub");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("monthly_sub");
                    throw null;
                }
            }
            case 3 -> {
                int i = PremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception from parsing the address or starting the view intent, such as no
                // installed app able to handle it, is caught and shown as a toast from a string
                // resource instead of ending the activity.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://policy-pages.example/p/bluetooth-auto-connect-policy.html"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    MutableLiveData networkConnected = AppUtilsKt.networkConnected;
                    String string = activity.getString(2131952067);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AppUtilsKt.showToast(activity, string);
                }
            }
            default -> {
                // Starts blank so that the isBlank check further down stops the subscription
                // purchase when no matching offer supplies a token.
                String offerToken = "";
                int i = PremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The lifetime radio alone decides between a one-time in-app purchase and the
                // monthly subscription; whenever it is unchecked, even with neither radio checked,
                // the subscription path runs.
                if (activity.getBinding().lifetimeRadio.isChecked()) {
                    BillingManager pdfViewer = activity.billingHelper;
                    if (pdfViewer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                        throw null;
                    }
                    // The manager is only used to reach its connector; calling getClass on the
                    // connector and on its fields throws a NullPointerException if any is null,
                    // before the static catalog and price lookups run.
                    j connector = (j) pdfViewer.connector;
                    connector.getClass();
                    BillingClient billingClient = BillingState.billingClient;
                    // The client comes from shared BillingState, not from the manager; a null
                    // client is reported as SERVICE_DISCONNECTED and no flow is launched.
                    if (billingClient != null) {
                        ((ProductCatalog) connector.a).getClass();
                        String productId = "printer_lifetime";
                        // The lookup is by product id and the in-app type; a null result is logged
                        // and reported as PRODUCT_NOT_EXIST rather than launching an empty flow.
                        ProductDetails productDetail = ProductCatalog.findProduct(productId, null, "inapp");
                        if (productDetail != null) {
                            // The lifetime flow carries a single product entry with no offer
                            // token, as in-app products have no subscription offers; the
                            // DeferredAction is marked ready before it is attached, and
                            // personalized is set false.
                            ConsumerOperator flowParams = new ConsumerOperator(1);
                            DeferredAction updateAction = new DeferredAction(0);
                            updateAction.ready = true;
                            flowParams.deferredAction = updateAction;
                            ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(1, false);
                            paramsBuilder.setProductDetails(productDetail);
                            List params = CollectionsKt.listOf(paramsBuilder.build());
                            flowParams.productParams = new ArrayList(params);
                            flowParams.personalized = false;
                            // The log line is written once launchBillingFlow returns, so it
                            // records that the flow was started, not that a purchase went through.
                            billingClient.launchBillingFlow(activity, flowParams.build());
                            BillingLogger.log("Initiating purchase for IN-APP product: " + productId);
                        } else {
                            BillingLogger.log("Error: IN-APP product details missing for product ID: " + productId);
                            BillingErrorListener events = BillingState.errorListener;
                            if (events != null) {
                                events.onError(ErrorType.PRODUCT_NOT_EXIST);
                            }
                        }
                    } else {
                        BillingLogger.log("Error: Billing client is null.");
                        BillingErrorListener events2 = BillingState.errorListener;
                        if (events2 != null) {
                            events2.onError(ErrorType.SERVICE_DISCONNECTED);
                        }
                    }
                } else {
                    BillingManager billingHelper1 = activity.billingHelper;
                    if (billingHelper1 != null) {
                        j connector = (j) billingHelper1.connector;
                        connector.getClass();
                        BillingClient billingClientForSub = BillingState.billingClient;
                        if (billingClientForSub != null) {
                            ((ProductCatalog) connector.a).getClass();
                            // The same string is used as the product id for findProduct and as the
                            // base plan id matched in both offer scans below, so the subscription
                            // product and its base plan must carry this same id.
                            String productId = "smartprinter-adsfree-monthly";
                            ProductDetails productDetailMonthlySub = ProductCatalog.findProduct(productId, null, "subs");
                            ((PriceLookup) connector.b).getClass();
                            // The price search scans every cached product, not only the one just
                            // found, and keeps the first subscription offer whose base plan id
                            // equals productId and whose offer id is null, meaning the plain base
                            // plan.
                            ProductPriceInfo priceInfoM2 = null;
                            try {
                                search:
                                for (Object product : (Iterable) BillingState.getProductDetails()) {
                                    ProductDetails productDetails = (ProductDetails) product;
                                    // Products of other types are skipped, and a subscription
                                    // whose offer list is null contributes nothing.
                                    if (Intrinsics.areEqual(productDetails.productType, "subs")) {
                                        Iterable offerDetails = productDetails.subscriptionOfferDetails;
                                        if (offerDetails != null) {
                                            for (Object offerItem : offerDetails) {
                                                SubscriptionOfferDetails offer = (SubscriptionOfferDetails) offerItem;
                                                String basePlanId = offer.basePlanId;
                                                boolean offerNull = offer.offerId == null;
                                                PricingPhases pricingPhases = offer.pricingPhases;
                                                if (Intrinsics.areEqual(basePlanId, productId) && offerNull) {
                                                    ProductPriceInfo priceInfoM = new ProductPriceInfo();
                                                    String title = productDetails.title;
                                                    Intrinsics.checkNotNullExpressionValue(title, "product.title");
                                                    priceInfoM.setTitle(title);
                                                    String type = productDetails.productType;
                                                    Intrinsics.checkNotNullExpressionValue(type, "product.productType");
                                                    priceInfoM.setType(type);
                                                    String productId1 = productDetails.productId;
                                                    Intrinsics.checkNotNullExpressionValue(productId1, "product.productId");
                                                    priceInfoM.setProductId(productId1);
                                                    String basePlanId1 = offer.basePlanId;
                                                    Intrinsics.checkNotNullExpressionValue(basePlanId1, "offerDetail.basePlanId");
                                                    priceInfoM.setBasePlanId(basePlanId1);
                                                    // offerNull is already known true here, so the
                                                    // stored offer id is set to empty for every match.
                                                    if (offerNull) {
                                                        priceInfoM.setOfferId("");
                                                    }
                                                    ArrayList phaseList = pricingPhases.pricingPhaseList;
                                                    Intrinsics.checkNotNullExpressionValue(phaseList, "offerDetail.pricingPhases.pricingPhaseList");
                                                    // Price, micros, currency and billing period all
                                                    // come from the first pricing phase.
                                                    // CollectionsKt.first throws on an empty phase list,
                                                    // and that exception, like any other in the scan, is
                                                    // swallowed by the catch below, leaving priceInfoM2
                                                    // null.
                                                    String formattedPrice = ((PricingPhase) CollectionsKt.first(phaseList)).formattedPrice;
                                                    Intrinsics.checkNotNullExpressionValue(formattedPrice, "offerDetail.pricingPhase…st.first().formattedPrice");
                                                    priceInfoM.setPrice(formattedPrice);
                                                    ArrayList phaseList2 = pricingPhases.pricingPhaseList;
                                                    Intrinsics.checkNotNullExpressionValue(phaseList2, "offerDetail.pricingPhases.pricingPhaseList");
                                                    // Micros are millionths of the currency unit, so a
                                                    // first phase priced at 4.99 stores 4990000.
                                                    priceInfoM.setPriceMicro(((PricingPhase) CollectionsKt.first(phaseList2)).priceAmountMicros);
                                                    priceInfoM.setCurrencyCode(((PricingPhase) CollectionsKt.first(phaseList2)).priceCurrencyCode.toString());
                                                    String billingPeriod = ((PricingPhase) CollectionsKt.first(phaseList2)).billingPeriod;
                                                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "offerDetail.pricingPhase…ist.first().billingPeriod");
                                                    priceInfoM.setDuration(billingPeriod);
                                                    priceInfoM2 = priceInfoM;
                                                    break search;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                // A failed lookup is reported like a missing product below
                            }
                            // A missing price is reported here but does not stop the purchase: the
                            // flow below still launches whenever the product details exist.
                            if (priceInfoM2 == null) {
                                BillingLogger.log("SUBS Product Price not found for basePlanId = " + productId + ", offerId = " + ((String) null) + ", because product is missing");
                                BillingErrorListener events3 = BillingState.errorListener;
                                if (events3 != null) {
                                    events3.onError(ErrorType.PRODUCT_NOT_EXIST);
                                }
                            }
                            // unit2 acts as a flag: the method returns just after the launch block
                            // only while it is still non-null.
                            Unit unit2 = Unit.INSTANCE;
                            // A null subscription product skips the launch and is reported as
                            // PRODUCT_NOT_EXIST.
                            if (productDetailMonthlySub != null) {
                                ArrayList billingFlowParamsListProductDetail = new ArrayList();
                                // Only subscriptions with an offer list need an offer token; a
                                // product of another type or with no offer list is added with its
                                // details alone.
                                if (Intrinsics.areEqual(productDetailMonthlySub.productType, "subs")) {
                                    Iterable offers = productDetailMonthlySub.subscriptionOfferDetails;
                                    if (offers != null) {
                                        // Walks the offers and takes the token of the first one
                                        // whose base plan id equals productId; if none matches,
                                        // the loop logs and breaks with offerToken still blank.
                                        Iterator iteratorOfOffers = offers.iterator();
                                        while (true) {
                                            if (iteratorOfOffers.hasNext()) {
                                                SubscriptionOfferDetails offerIt = (SubscriptionOfferDetails) iteratorOfOffers.next();
                                                boolean basePlanMatches = Intrinsics.areEqual(offerIt.basePlanId, productId);
                                                String token = offerIt.offerToken;
                                                if (basePlanMatches) {
                                                    Intrinsics.checkNotNullExpressionValue(token, "product.offerToken");
                                                } else {
                                                    if (!Intrinsics.areEqual(offerIt.basePlanId, productId) || offerIt.offerId != null) {
                                                        continue;
                                                    }
                                                    Intrinsics.checkNotNullExpressionValue(token, "product.offerToken");
                                                }
                                                offerToken = token;
                                                break;
                                            } else {
                                                BillingLogger.log("No offer found for basePlanId: " + productId + " and offerId: " + ((String) null));
                                                break;
                                            }
                                        }
                                        // A blank token ends the click with OFFER_NOT_EXIST and no
                                        // flow is launched; the log shows the offer id as null
                                        // since only a base-plan offer is looked for here.
                                        if (StringsKt.isBlank(offerToken)) {
                                            BillingErrorListener events6 = BillingState.errorListener;
                                            if (events6 != null) {
                                                events6.onError(ErrorType.OFFER_NOT_EXIST);
                                            }
                                            BillingLogger.log("The offer id: " + ((String) null) + " doesn't seem to exist on Play Console");
                                            return;
                                        } else {
                                            ProductParamsBuilder builder = new ProductParamsBuilder(1, false);
                                            builder.setProductDetails(productDetailMonthlySub);
                                            if (TextUtils.isEmpty(offerToken)) {
                                                throw new IllegalArgumentException("offerToken can not be empty");
                                            } else {
                                                // The chosen token ties the purchase to that
                                                // base-plan offer; the built entry is the only one
                                                // added to the list.
                                                builder.offerToken = offerToken;
                                                billingFlowParamsListProductDetail.add(builder.build());
                                            }
                                        }
                                    } else {
                                        // A subscription without an offer list falls back to an
                                        // entry holding only its product details.
                                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(1, false);
                                        paramsBuilder.setProductDetails(productDetailMonthlySub);
                                        billingFlowParamsListProductDetail.add(paramsBuilder.build());
                                    }
                                } else {
                                    ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(1, false);
                                    paramsBuilder.setProductDetails(productDetailMonthlySub);
                                    billingFlowParamsListProductDetail.add(paramsBuilder.build());
                                }
                                // The subscription flow is built like the lifetime one, from a
                                // copy of the entry list, but personalized is left as the builder
                                // sets it.
                                ConsumerOperator flowParams = new ConsumerOperator(1);
                                DeferredAction updateAction = new DeferredAction(0);
                                updateAction.ready = true;
                                flowParams.deferredAction = updateAction;
                                flowParams.productParams = new ArrayList(billingFlowParamsListProductDetail);
                                billingClientForSub.launchBillingFlow(activity, flowParams.build());
                                // The record is written after launchBillingFlow returns and
                                // stamped with the current time in milliseconds, so it describes a
                                // started attempt; its remaining fields are passed as 0 or null.
                                if (priceInfoM2 != null) {
                                    boolean purchaseInProgress = BillingState.purchaseInProgress;
                                    String productId2 = priceInfoM2.getProductId();
                                    String basePlanId3 = priceInfoM2.getBasePlanId();
                                    String offerId = priceInfoM2.getOfferId();
                                    String price = priceInfoM2.getPrice();
                                    Long priceMicro = priceInfoM2.getPriceMicro();
                                    String currencyCode = priceInfoM2.getCurrencyCode();
                                    LazyLists.sourceCache = new PurchaseRecord(0, null, productId2, basePlanId3, offerId, productDetailMonthlySub.title, productDetailMonthlySub.productType, null, price, priceMicro, currencyCode, System.currentTimeMillis());
                                } else {
                                    // Clearing the flag lets control continue past the return just
                                    // below.
                                    unit2 = null;
                                }
                            } else {
                                BillingErrorListener events7 = BillingState.errorListener;
                                if (events7 != null) {
                                    events7.onError(ErrorType.PRODUCT_NOT_EXIST);
                                }
                                BillingLogger.log("Billing client cannot launch billing flow because product details for basePlanId: " + productId + " are missing");
                            }
                            if (unit2 != null) {
                                return;
                            }
                        }
                        BillingLogger.log("Billing client is null while attempting purchase");
                        BillingErrorListener events8 = BillingState.errorListener;
                        if (events8 != null) {
                            events8.onError(ErrorType.SERVICE_DISCONNECTED);
                        }
                    } else {
                        // Reached when the activity has not yet assigned billingHelper; the
                        // lifetime branch makes the same check.
                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                        throw null;
                    }
                }
            }
        }
    }
}
