/*
 * Holds soft-key labels and prompt texts, looked up once from Messages when the class initializes
 * and then shared as constants by the screens that label their keys, such as the open and skip
 * keys on the advert screen.
 */
package unnamed;

import com.telvozo.testme.resources.Messages;

public final class UiText {
	public static final String exitLabel = Messages.get("ResourceHelper.16");
	public static final String openLabel = Messages.get("ResourceHelper.17");
	public static final String skipLabel = Messages.get("ResourceHelper.18");
	public static final String startLabel = Messages.get("ResourceHelper.19");
	public static final String selectLabel = Messages.get("ResourceHelper.20");
	public static final String backLabel = Messages.get("ResourceHelper.21");
	public static final String nextLabel = Messages.get("ResourceHelper.22");
	public static final String againLabel = Messages.get("ResourceHelper.23");
	public static final String menuLabel = Messages.get("ResourceHelper.24");
	public static final String buyLabel = Messages.get("ResourceHelper.25");
	public static final String notPaidText = Messages.get("ResourceHelper.26");
	/**
	 * The purchase texts come last: a notice and a question for buying.
	 */
	public static final String buyQuestion = Messages.get("ResourceHelper.27.1");
}
