/*
 * Has a single abstract method, so Java or Kotlin lambdas can implement it.
 */
package billing;

import com.obbetor.iap.billing.model.ErrorType;

/** Told when a billing request cannot be made or finds no product or offer. */
public interface BillingErrorListener {
    void onError(ErrorType errorType);
}
