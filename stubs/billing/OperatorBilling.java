/*
 * Stand-in for the mobile operator's billing service, which is not rebuilt here. It answers every
 * purchase as unpaid; only a test's own call to setPaid may make it answer paid.
 */
package billing;

public final class OperatorBilling {
    private static boolean paid;

    /**
     * Asks to buy one test result for a user of the given language; true only when it is paid.
     */
    public static boolean purchase(String language) {
        return paid;
    }

    /**
     * For tests only: the app never calls it.
     */
    public static void setPaid(boolean answer) {
        paid = answer;
    }
}
