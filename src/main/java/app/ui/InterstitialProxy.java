package app.ui;

/**
 * The activity that hosts the main screen's fragments and the interstitial shown between them
 * (MainActivity).
 */
public interface InterstitialProxy {
}
