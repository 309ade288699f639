/*
 * Declares two fixed provider constants, EMVCO and CARDINAL, with no state.
 */
package checkout;

public enum ThreeDsProvider {
    EMVCO,
    CARDINAL,
}
