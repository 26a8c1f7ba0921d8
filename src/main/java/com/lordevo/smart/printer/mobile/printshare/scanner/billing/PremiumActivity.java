/*
 * Builds the premium purchase screen. onCreate binds the views of premium_screen and throws a
 * NullPointerException naming the first required view that is missing. It registers the monthly
 * and lifetime product ids in DiagnosticsHelper's lists and connects a BillingManager. It then
 * turns the ProductDetails from DiagnosticsHelper.getDefaultList() into ProductPriceInfo records
 * whose prices fill the lifetime and monthly labels. Clicks go to PremiumClickListener instances
 * and the back press to purchaseCallback. The static LazyLists.sourceFactory and errorListener
 * slots are claimed at the end of onCreate and released in onDestroy.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import billingclient.SourceRefreshCallback;

import billing.BillingManager;

import app.binding.PremiumBinding;

import app.dialogs.ActionDispatcher;
import app.dialogs.PremiumClickListener;

import prefs.AppPreferences;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import base.BaseActivity;

import diagnostics.DiagnosticsHelper;
import app.lists.LazyLists;
import app.media.AppUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.obbetor.iap.billing.model.ProductPriceInfo;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumActivity extends LocaleAwareCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the "fromAct" intent extra. String.valueOf turns a missing extra into the text "null",
     * so the field is never null after onCreate.
     */
    public String fromAct;
    public final String TAG = "BillingHelperPurchase";
    /**
     * Assigned in onCreate only after every required view is found. Before that, getBinding
     * returns null.
     */
    public PremiumBinding binding;
    /**
     * lifetimeLayout, monthlySubLayout, continueButton and closeButton copy views out of binding
     * in onCreate, and the click wiring there reads them back.
     */
    public LinearLayout lifetimeLayout;

    public LinearLayout monthlySubLayout;
    public TextView continueButton;
    public ImageView closeButton;

    /**
     * Created and connected in onCreate. The checks before it is used throw with the name
     * "billingHelper" if it was never set.
     */
    public BillingManager billingHelper;

    public final PremiumBinding getBinding(){
        return binding;
    }



    /**
     * Built with this activity and 0. It is registered on the back-press dispatcher with this
     * activity as lifecycle owner, so it is removed when the activity is destroyed.
     */
    public final ActionDispatcher purchaseCallback = new ActionDispatcher(this, 0);

    @Override
    public final void onCreate(Bundle bundle) {

        // requestFeature has to run before any content is added, so it comes before super.onCreate
        // and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the layout can
        // draw under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        super.onCreate(bundle);
        // Sets slide_up as the enter animation and ex_slide_down as the exit animation for the
        // transition into this screen.
        overridePendingTransition(R.anim.slide_up, R.anim.ex_slide_down);
        // Inflated with no parent and not attached. The root later goes to setContentView through
        // the binding and is cast to ConstraintLayout there.
        View view = getLayoutInflater().inflate(R.layout.premium_screen, null, false);
        // Id of the view looked up last, reported when a required view is missing
        int missingId = R.id.close_prm_btn;
        // Each lookup is nested inside the previous one's non-null branch. The first null skips
        // all later lookups and falls through to the throw after the chain.
        ImageView closePremiumBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.close_prm_btn);
        if (closePremiumBtn != null) {
            missingId = R.id.continue_btn;
            TextView continueBtn = (TextView) ViewBindings.findChildViewById(view, R.id.continue_btn);
            if (continueBtn != null) {
                missingId = R.id.lite_des_title;
                // liteDesTitle, proTitle, storageTitle, scanningTitle, lifeTimeTitle, scanTitle,
                // pdfText and whytxt are only checked for presence. None of them is passed to
                // PremiumBinding, but a missing one still stops the screen.
                TextView liteDesTitle = (TextView) ViewBindings.findChildViewById(view, R.id.lite_des_title);
                if (liteDesTitle != null) {
                    missingId = R.id.premium_des_title;
                    TextView proTitle = (TextView) ViewBindings.findChildViewById(view, R.id.premium_des_title);
                    if (proTitle != null) {
                        missingId = R.id.cloud_ins_title;
                        TextView storageTitle = (TextView) ViewBindings.findChildViewById(view, R.id.cloud_ins_title);
                        if (storageTitle != null) {
                            missingId = R.id.pro_title;
                            TextView scanningTitle = (TextView) ViewBindings.findChildViewById(view, R.id.pro_title);
                            if (scanningTitle != null) {
                                missingId = 2131296557;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131296557) != null) {
                                    missingId = 2131296558;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296558) != null) {
                                        missingId = R.id.lifetime_price;
                                        TextView lifeTimePrice = (TextView) ViewBindings.findChildViewById(view, R.id.lifetime_price);
                                        if (lifeTimePrice != null) {
                                            missingId = R.id.lifetime_radio_btn;
                                            RadioButton lifeTimeRadioBtn = (RadioButton) ViewBindings.findChildViewById(view, R.id.lifetime_radio_btn);
                                            if (lifeTimeRadioBtn != null) {
                                                missingId = R.id.lifetime_layout;
                                                LinearLayout lifetimeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lifetime_layout);
                                                if (lifetimeLayout != null) {
                                                    missingId = R.id.lifetime_title;
                                                    TextView lifeTimeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.lifetime_title);
                                                    if (lifeTimeTitle != null) {
                                                        missingId = R.id.old_premium_text;
                                                        TextView scanTitle = (TextView) ViewBindings.findChildViewById(view, R.id.old_premium_text);
                                                        if (scanTitle != null) {
                                                            missingId = R.id.monthly_layout;
                                                            LinearLayout monthlyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.monthly_layout);
                                                            if (monthlyLayout != null) {
                                                                missingId = R.id.monthly_radio_btn;
                                                                RadioButton monthlyRadioBtn = (RadioButton) ViewBindings.findChildViewById(view, R.id.monthly_radio_btn);
                                                                if (monthlyRadioBtn != null) {
                                                                    missingId = R.id.monthly_price;
                                                                    TextView monthlyPrice = (TextView) ViewBindings.findChildViewById(view, R.id.monthly_price);
                                                                    if (monthlyPrice != null) {
                                                                        missingId = R.id.restore_title;
                                                                        TextView restoBtn = (TextView) ViewBindings.findChildViewById(view, R.id.restore_title);
                                                                        if (restoBtn != null) {
                                                                            missingId = R.id.pdf_text;
                                                                            TextView pdfText = (TextView) ViewBindings.findChildViewById(view, R.id.pdf_text);
                                                                            if (pdfText != null) {
                                                                                missingId = R.id.why_txt;
                                                                                TextView whytxt = (TextView) ViewBindings.findChildViewById(view, R.id.why_txt);
                                                                                if (whytxt != null) {
                                                                                    // Only reached when all lookups succeeded. The
                                                                                    // binding keeps the root and the nine views used
                                                                                    // later: close, continue, lifetime price, radio and
                                                                                    // layout, monthly layout, radio and price, and
                                                                                    // restore.
                                                                                    binding = new PremiumBinding((ConstraintLayout) view, closePremiumBtn, continueBtn, lifeTimePrice, lifeTimeRadioBtn, lifetimeLayout, monthlyLayout, monthlyRadioBtn, monthlyPrice, restoBtn);
                                                                                    // Placed after requestFeature and super.onCreate, as
                                                                                    // the window feature request requires.
                                                                                    setContentView(getBinding().root);




                                                                                    // The helper is created and the product ids are
                                                                                    // appended before connect is called, so the lists
                                                                                    // already hold them when the connection starts.
                                                                                    BillingManager billingHelper = new BillingManager(this);
                                                                                    ArrayList<String> subMonthList = CollectionsKt.arrayListOf("ads_free_monthly");
                                                                                    ((List) DiagnosticsHelper.monthlyFreeSubs.getValue()).addAll(subMonthList);
                                                                                    ArrayList<String> lifetimeList = CollectionsKt.arrayListOf("printer_lifetime");
                                                                                    ((List) DiagnosticsHelper.lifetimeFreeSubs.getValue()).addAll(lifetimeList);
                                                                                    DiagnosticsHelper.enabled = false;
                                                                                    // The splash's listener must not hear this screen's billing: the
                                                                                    // slot stays empty until SourceRefreshCallback takes it below.
                                                                                    LazyLists.sourceFactory = null;
                                                                                    // Stored before connect, so the field is set even if
                                                                                    // connect calls back into this activity.
                                                                                    this.billingHelper = billingHelper;
                                                                                    billingHelper.connect();

                                                                                    // Example: an intent without the extra gives fromAct
                                                                                    // the four-letter text "null".
                                                                                    fromAct = String.valueOf(getIntent().getStringExtra("fromAct"));
                                                                                    // Each checkNotNullExpressionValue throws with the
                                                                                    // given name if the binding view is null. The chain
                                                                                    // above already ensured these views exist.
                                                                                    LinearLayout lifetimeLo = getBinding().lifetimeLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(lifetimeLo, "lifetimeLo");
                                                                                    this.lifetimeLayout = lifetimeLo;
                                                                                    LinearLayout monthlySubLo = getBinding().monthlyLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(monthlySubLo, "monthlySubLo");
                                                                                    monthlySubLayout = monthlySubLo;
                                                                                    TextView continueBtnView = getBinding().continueButton;
                                                                                    Intrinsics.checkNotNullExpressionValue(continueBtnView, "continueBtn");
                                                                                    continueButton = continueBtnView;
                                                                                    ImageView closePrmBtn = getBinding().closeButton;
                                                                                    Intrinsics.checkNotNullExpressionValue(closePrmBtn, "closePrmBtn");
                                                                                    closeButton = closePrmBtn;
                                                                                    // The callback is added with this activity as owner,
                                                                                    // so back presses reach purchaseCallback only while
                                                                                    // this screen is active.
                                                                                    getOnBackPressedDispatcher().addCallback(this, purchaseCallback);



                                                                                    BillingManager billingHelperMain = this.billingHelper;
                                                                                    // billingHelper was assigned a few lines above, so
                                                                                    // this check passes here.
                                                                                    if (billingHelperMain == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                                                                                    }

                                                                                    ArrayList<ProductPriceInfo> list = new ArrayList<ProductPriceInfo>();
                                                                                    // Any failure while reading the products leaves the price list empty
                                                                                    try {
                                                                                        // Each element is cast to ProductDetails. An element
                                                                                        // of another type throws ClassCastException, which
                                                                                        // the catch turns into an empty list.
                                                                                        Iterator productIterator = DiagnosticsHelper.getDefaultList().iterator();
                                                                                        while ((productIterator.hasNext())) {
                                                                                            Object next = productIterator.next();
                                                                                            ProductDetails product = (ProductDetails) next;
                                                                                            // Only the type "inapp" takes the one-time branch.
                                                                                            // Every other type, including subscriptions, goes
                                                                                            // through the subscription offers.
                                                                                            boolean isInApp = Intrinsics.areEqual(product.productType, "inapp");
                                                                                            String productId = product.productId;
                                                                                            String productType = product.productType;

                                                                                            String productTitle = product.title;
                                                                                            String lifetimeCurrency = "";
                                                                                            if (isInApp) {
                                                                                                OneTimePurchaseOfferDetails lifetimePh = product.getOneTimePurchaseOfferDetails();
                                                                                                // A product with no one-time offer details adds no
                                                                                                // record.
                                                                                                if (lifetimePh != null) {

                                                                                                    ProductPriceInfo info = new ProductPriceInfo();
                                                                                                    Intrinsics.checkNotNullExpressionValue(productTitle, "product.title");
                                                                                                    info.setTitle(productTitle);
                                                                                                    Intrinsics.checkNotNullExpressionValue(productType, "product.productType");
                                                                                                    info.setType(productType);
                                                                                                    Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
                                                                                                    info.setProductId(productId);
                                                                                                    // One-time purchases have no base plan or offer, so
                                                                                                    // both ids are set to empty text.
                                                                                                    info.setBasePlanId("");
                                                                                                    info.setOfferId("");
                                                                                                    String price = lifetimePh.getFormattedPrice();

                                                                                                    // A null formatted price becomes empty text, and a
                                                                                                    // null currency keeps lifetimeCurrency's initial "".
                                                                                                    // The record stays complete, and its label shows
                                                                                                    // nothing for those parts.
                                                                                                    if (price == null) {
                                                                                                        price = "";
                                                                                                    }

                                                                                                    info.setPrice(price);
                                                                                                    info.setPriceMicro(lifetimePh.getPriceAmountMicros());
                                                                                                    String currency = lifetimePh.getPriceCurrencyCode();
                                                                                                    if (currency != null) {
                                                                                                        lifetimeCurrency = currency;
                                                                                                    }

                                                                                                    info.setCurrencyCode(lifetimeCurrency);

                                                                                                    // "lifeTime" is the marker the label loop below
                                                                                                    // compares against to fill the lifetime price.
                                                                                                    info.setDuration("lifeTime");

                                                                                                    // At most one record is added per in-app product.
                                                                                                    list.add(info);
                                                                                                }
                                                                                            } else {
                                                                                                Iterable list1 = product.getSubscriptionOfferDetails();
                                                                                                // A null offer list adds nothing for this product.
                                                                                                // Otherwise each offer can add one record.
                                                                                                if (list1 != null) {
                                                                                                    Iterator iterator = list1.iterator();

                                                                                                    while (iterator.hasNext()) {
                                                                                                        SubscriptionOfferDetails subDetails = (SubscriptionOfferDetails) iterator.next();

                                                                                                        Intrinsics.checkNotNullExpressionValue(subDetails.pricingPhases.pricingPhaseList, "subDetails.pricingPhases.pricingPhaseList");
                                                                                                        // Only the first pricing phase of an offer is used.
                                                                                                        // An offer with an empty phase list adds no record.
                                                                                                        PricingPhase pricing = (PricingPhase) CollectionsKt.firstOrNull((List) subDetails.pricingPhases.pricingPhaseList);
                                                                                                        if (pricing != null) {
                                                                                                            ProductPriceInfo info = new ProductPriceInfo();
                                                                                                            Intrinsics.checkNotNullExpressionValue(productTitle, "product.title");
                                                                                                            info.setTitle(productTitle);
                                                                                                            Intrinsics.checkNotNullExpressionValue(productType, "product.productType");
                                                                                                            info.setType(productType);
                                                                                                            Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
                                                                                                            info.setProductId(productId);
                                                                                                            String basePlanId = subDetails.basePlanId;

                                                                                                            Intrinsics.checkNotNullExpressionValue(basePlanId, "subDetails.basePlanId");
                                                                                                            info.setBasePlanId(basePlanId);
                                                                                                            String offerId = subDetails.offerId;

                                                                                                            // A base plan without an extra offer has a null
                                                                                                            // offerId, which is stored as empty text.
                                                                                                            if (offerId == null) {
                                                                                                                offerId = "";
                                                                                                            }

                                                                                                            info.setOfferId(offerId);
                                                                                                            String formattedPrice = pricing.formattedPrice;

                                                                                                            if (formattedPrice == null) {
                                                                                                                formattedPrice = "";
                                                                                                            }

                                                                                                            info.setPrice(formattedPrice);
                                                                                                            // The micro amount is stored next to the formatted
                                                                                                            // text. For example, a price of 1.99 is 1990000
                                                                                                            // micros.
                                                                                                            info.setPriceMicro(pricing.getPriceAmountMicros());
                                                                                                            String currencyCode = pricing.getPriceCurrencyCode();

                                                                                                            if (currencyCode == null)
                                                                                                                currencyCode = "";

                                                                                                            info.setCurrencyCode(currencyCode);
                                                                                                            // The billing period uses the ISO 8601 duration
                                                                                                            // form. "P1M" is one month, which is what the label
                                                                                                            // loop looks for. A "P1Y" record is kept but fills
                                                                                                            // no label.
                                                                                                            String billingPeriod = pricing.billingPeriod;
                                                                                                            if (billingPeriod == null) {
                                                                                                                billingPeriod = "";
                                                                                                            }

                                                                                                            info.setDuration(billingPeriod);
                                                                                                            // A product with three offers whose pricing phase
                                                                                                            // lists are non-empty contributes three records, in
                                                                                                            // the order the offers are listed.
                                                                                                            list.add(info);
                                                                                                        }
                                                                                                    }


                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception e) {
                                                                                        // A throw partway through also discards the records
                                                                                        // already built. If the third product fails, the
                                                                                        // first two are dropped as well, and both price
                                                                                        // labels keep their layout text.
                                                                                        list = new ArrayList<ProductPriceInfo>();
                                                                                    }

                                                                                    // component6 is read as the duration marker and
                                                                                    // component7 as the formatted text, matching the
                                                                                    // values set as duration and price above.
                                                                                    Iterator infoIterator = list.iterator();

                                                                                    ProductPriceInfo productInfo;

                                                                                    while (infoIterator.hasNext()) {
                                                                                        Object element = infoIterator.next();
                                                                                        ProductPriceInfo info = (ProductPriceInfo) element;
                                                                                        productInfo = info;
                                                                                        String duration = productInfo.component6();
                                                                                        String formattedPrice = productInfo.component7();
                                                                                        // Later matches overwrite earlier ones. For records
                                                                                        // [lifeTime "9.99", P1M "1.99", P1M "0.99"], the
                                                                                        // lifetime label shows "9.99" and the monthly label
                                                                                        // shows "0.99".
                                                                                        if (Intrinsics.areEqual(duration, "lifeTime")) {
                                                                                            getBinding().lifetimePrice.setText(formattedPrice);
                                                                                        } else if (Intrinsics.areEqual(duration, "P1M")) {
                                                                                            getBinding().monthlyPrice.setText(formattedPrice);
                                                                                        }
                                                                                    }


                                                                                    // The uninitialized checks before each listener
                                                                                    // cannot fire here, because every field was assigned
                                                                                    // above. Each PremiumClickListener gets this
                                                                                    // activity and its own index.
                                                                                    View clickTarget = this.closeButton;
                                                                                    if (clickTarget == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("close_prm_btn");
                                                                                    }
                                                                                    // Index 0 goes to the close button.
                                                                                    clickTarget.setOnClickListener(new PremiumClickListener(this, 0));


                                                                                    clickTarget = this.monthlySubLayout;
                                                                                    if (clickTarget == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("monthly_sub");
                                                                                    }
                                                                                    // Index 1 goes to the monthly layout, so a tap
                                                                                    // anywhere in that row reaches it.
                                                                                    clickTarget.setOnClickListener(new PremiumClickListener(this, 1));


                                                                                    clickTarget = this.lifetimeLayout;
                                                                                    if (clickTarget == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("lifetime_sub");
                                                                                    }
                                                                                    // Index 2 goes to the lifetime layout.
                                                                                    clickTarget.setOnClickListener(new PremiumClickListener(this, 2));

                                                                                    // The restore view has no field copy and is read
                                                                                    // straight from the binding, which onCreate has set
                                                                                    // by this point.
                                                                                    TextView restoreButton = this.getBinding().restoreButton;
                                                                                    // Index 3 goes to the restore text.
                                                                                    restoreButton.setOnClickListener(new PremiumClickListener(this, 3));


                                                                                    clickTarget = this.continueButton;
                                                                                    if (clickTarget == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("continue_btn");
                                                                                    }
                                                                                    // Index 4 goes to the continue button.
                                                                                    clickTarget.setOnClickListener(new PremiumClickListener(this, 4));


                                                                                    BillingManager helper = this.billingHelper;
                                                                                    if (helper == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                                                                                    }

                                                                                    // Installed last, after the labels and listeners
                                                                                    // exist, so callbacks through this slot find a
                                                                                    // finished screen. onDestroy clears it only if it
                                                                                    // still holds a SourceRefreshCallback.
                                                                                    LazyLists.sourceFactory = new SourceRefreshCallback(this, 23);
                                                                                    // Billing errors are shown while the screen is open (the fetch
                                                                                    // coroutines report them from IO threads).
                                                                                    LazyLists.errorListener = error -> runOnUiThread(() -> AppUtilsKt.showToast(this, getString(R.string.premium_unavailable)));

                                                                                    // Returns on success so that the missing-view throw
                                                                                    // after the lookup chain is skipped.
                                                                                    return;


                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of that lookup. If
        // continue_btn is missing, for example, the message is the prefix followed by the resource
        // name of continue_btn.
        String resourceName = view.getResources().getResourceName(missingId);

        String prefix = "Missing required view with ID: ";
        String message = prefix.concat(resourceName);
        // The exception escapes onCreate, so the activity fails to start instead of running
        // without the view.
        throw new NullPointerException(message);
    }
    public PremiumActivity() {
        super();
    }

    /** The listeners hold this screen; they go with it. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The instanceof check leaves the slot alone if it no longer holds a
        // SourceRefreshCallback. errorListener is cleared whatever it holds.
        if (LazyLists.sourceFactory instanceof SourceRefreshCallback) LazyLists.sourceFactory = null;
        LazyLists.errorListener = null;
    }
}
