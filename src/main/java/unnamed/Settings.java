package unnamed;

/**
 * The fonts every screen draws with, and the string tables of the languages.
 */
public final class Settings {
    /**
     * Base names of the "<base>.strings" tables, in the order of LanguageMenuLayout.languageNames.
     */
    public static final String[] LANGUAGES = {"ru", "en", "hr"};

    /**
     * Created once when Settings is first used and shared by every text block that sets them.
     */
    public static final BitmapFont whiteFont = new BitmapFont("font", "white");
    public static final BitmapFont blueFont = new BitmapFont("font", "blue");
}
