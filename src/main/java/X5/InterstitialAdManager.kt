package X5

/** The interstitial ad manager, as the home screen names it. */
typealias InterstitialAdManager = interstitial.InterstitialAdManager
