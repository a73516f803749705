/*
 * Holds per-test tables of localized text and three-int threshold rows for five tests, and maps a
 * test result to one of three category labels. Every string is fetched from Messages once, as the
 * class initializes, so these arrays keep whatever Messages returned at that moment. The tables
 * run parallel by test index: messages, thresholds and descriptions have 9, 10, 5, 10 and 8
 * entries for tests 0 to 4, and each thresholds and descriptions entry holds three items. Row 0 of
 * thresholds repeats 10000, 100 and 1, the place values categoryText uses to unpack a test 0
 * result.
 */
package unnamed;

import com.telvozo.testme.resources.Messages;

/**
 * This class stores static information (in the form of string arrays) about
 * each of the available tests.
 */

public final class TestStrings {

	/**
	 * Test names (titles).
	 */
	public static final String[] titles = {
			Messages.get("TestHelper.15"),
			Messages.get("TestHelper.16"),
			Messages.get("TestHelper.17"),
			Messages.get("TestHelper.18"),
			Messages.get("TestHelper.19")
	};

	/**
	 * Short descriptions of the tests.
	 */
	public static final String[] subtitles = {
			Messages.get("TestHelper.21"),
			Messages.get("TestHelper.22"),
			Messages.get("TestHelper.23"),
			Messages.get("TestHelper.24"),
			Messages.get("TestHelper.25")
	};

	/**
	 * Messages of each test.
	 * 
	 * @see Messages
	 */
	public static final String[][] messages = {
			{
					Messages.get("TestHelper.26"),
					Messages.get("TestHelper.27"),
					Messages.get("TestHelper.28"),
					Messages.get("TestHelper.29"),
					Messages.get("TestHelper.30"),
					Messages.get("TestHelper.31"),
					Messages.get("TestHelper.32"),
					Messages.get("TestHelper.33"),
					Messages.get("TestHelper.34"),
			},
			{
					Messages.get("TestHelper.35"),
					Messages.get("TestHelper.36"),
					Messages.get("TestHelper.37"),
					Messages.get("TestHelper.38"),
					Messages.get("TestHelper.39"),
					Messages.get("TestHelper.40"),
					Messages.get("TestHelper.41"),
					Messages.get("TestHelper.42"),
					Messages.get("TestHelper.43"),
					Messages.get("TestHelper.44"),
			},
			{
					Messages.get("TestHelper.45"),
					Messages.get("TestHelper.46"),
					Messages.get("TestHelper.47"),
					Messages.get("TestHelper.48"),
					Messages.get("TestHelper.49")
			},
			{
					Messages.get("TestHelper.50"),
					Messages.get("TestHelper.51"),
					Messages.get("TestHelper.52"),
					Messages.get("TestHelper.53"),
					Messages.get("TestHelper.54"),
					Messages.get("TestHelper.55"),
					Messages.get("TestHelper.56"),
					Messages.get("TestHelper.57"),
					Messages.get("TestHelper.58"),
					Messages.get("TestHelper.59")
			},
			{
					Messages.get("TestHelper.60"),
					Messages.get("TestHelper.61"),
					Messages.get("TestHelper.62"),
					Messages.get("TestHelper.63"),
					Messages.get("TestHelper.64"),
					Messages.get("TestHelper.65"),
					Messages.get("TestHelper.66"),
					Messages.get("TestHelper.67")
			}
	};

	/**
	 * Threshold values for dividing test answers into groups.
	 */
	public static final int[][][] thresholds = {
			{ { 10000, 100, 1 }, { 10000, 100, 1 }, { 10000, 100, 1 },
					{ 10000, 100, 1 }, { 10000, 100, 1 }, { 10000, 100, 1 },
					{ 10000, 100, 1 }, { 10000, 100, 1 }, { 10000, 100, 1 } },

			{ { 1, 5, 3 }, { 3, 1, 5 }, { 1, 5, 3 }, { 3, 1, 5 }, { 3, 1, 5 },
					{ 1, 3, 5 }, { 3, 5, 1 }, { 3, 1, 5 }, { 1, 3, 5 },
					{ 3, 1, 5 } },

			{ { 15, 10, 5 }, { 15, 10, 5 }, { 15, 10, 5 }, { 15, 10, 5 },
					{ 15, 10, 5 } },

			{ { 2, 3, 1 }, { 2, 3, 1 }, { 2, 3, 1 }, { 2, 3, 1 }, { 2, 3, 1 },
					{ 2, 3, 1 }, { 2, 3, 1 }, { 2, 3, 1 }, { 2, 3, 1 },
					{ 2, 3, 1 } },

			{ { 0, 3, 6 }, { 0, 3, 6 }, { 0, 3, 6 }, { 0, 3, 6 },
					{ 0, 3, 6 }, { 0, 3, 6 }, { 0, 3, 6 }, { 0, 3, 6 } } };

	/**
	 * Descriptions of the evaluated test parameters, three per parameter.
	 * 
	 * @see Messages
	 */
	public static final String[][][] descriptions = {
			{
					{
							Messages.get("TestHelper.117.1"),
							Messages.get("TestHelper.117.2"),
							Messages.get("TestHelper.117.3")
					},
					{
							Messages.get("TestHelper.118.1"),
							Messages.get("TestHelper.118.2"),
							Messages.get("TestHelper.118.3")
					},
					{
							Messages.get("TestHelper.119.1"),
							Messages.get("TestHelper.119.2"),
							Messages.get("TestHelper.119.3")
					},
					{
							Messages.get("TestHelper.120.1"),
							Messages.get("TestHelper.120.2"),
							Messages.get("TestHelper.120.3")
					},
					{
							Messages.get("TestHelper.121.1"),
							Messages.get("TestHelper.121.2"),
							Messages.get("TestHelper.121.3")
					},
					{
							Messages.get("TestHelper.122.1"),
							Messages.get("TestHelper.122.2"),
							Messages.get("TestHelper.122.3")
					},
					{
							Messages.get("TestHelper.123.1"),
							Messages.get("TestHelper.123.2"),
							Messages.get("TestHelper.123.3")
					},
					{
							Messages.get("TestHelper.124.1"),
							Messages.get("TestHelper.124.2"),
							Messages.get("TestHelper.124.3")
					},
					{
							Messages.get("TestHelper.125.1"),
							Messages.get("TestHelper.125.2"),
							Messages.get("TestHelper.125.3")
					}
			},
			{
					{
							Messages.get("TestHelper.127.1"),
							Messages.get("TestHelper.127.2"),
							Messages.get("TestHelper.127.3")
					},
					{
							Messages.get("TestHelper.128.1"),
							Messages.get("TestHelper.128.2"),
							Messages.get("TestHelper.128.3")
					},
					{
							Messages.get("TestHelper.129.1"),
							Messages.get("TestHelper.129.2"),
							Messages.get("TestHelper.129.3")
					},
					{
							Messages.get("TestHelper.130.1"),
							Messages.get("TestHelper.130.2"),
							Messages.get("TestHelper.130.3")
					},
					{
							Messages.get("TestHelper.131.1"),
							Messages.get("TestHelper.131.2"),
							Messages.get("TestHelper.131.3")
					},
					{
							Messages.get("TestHelper.132.1"),
							Messages.get("TestHelper.132.2"),
							Messages.get("TestHelper.132.3")
					},
					{
							Messages.get("TestHelper.133.1"),
							Messages.get("TestHelper.133.2"),
							Messages.get("TestHelper.133.3")
					},
					{
							Messages.get("TestHelper.134.1"),
							Messages.get("TestHelper.134.2"),
							Messages.get("TestHelper.134.3")
					},
					{
							Messages.get("TestHelper.135.1"),
							Messages.get("TestHelper.135.2"),
							Messages.get("TestHelper.135.3")
					},
					{
							Messages.get("TestHelper.136.1"),
							Messages.get("TestHelper.136.2"),
							Messages.get("TestHelper.136.3")
					}
			},
			{
					{
							Messages.get("TestHelper.138.1"),
							Messages.get("TestHelper.138.2"),
							Messages.get("TestHelper.138.3")
					},
					{
							Messages.get("TestHelper.139.1"),
							Messages.get("TestHelper.139.2"),
							Messages.get("TestHelper.139.3")
					},
					{
							Messages.get("TestHelper.140.1"),
							Messages.get("TestHelper.140.2"),
							Messages.get("TestHelper.140.3")
					},
					{
							Messages.get("TestHelper.141.1"),
							Messages.get("TestHelper.141.2"),
							Messages.get("TestHelper.141.3")
					},
					{
							Messages.get("TestHelper.142.1"),
							Messages.get("TestHelper.142.2"),
							Messages.get("TestHelper.142.3")
					}
			},
			{
					{
							Messages.get("TestHelper.144.1"),
							Messages.get("TestHelper.144.2"),
							Messages.get("TestHelper.144.3")
					},
					{
							Messages.get("TestHelper.145.1"),
							Messages.get("TestHelper.145.2"),
							Messages.get("TestHelper.145.3")
					},
					{
							Messages.get("TestHelper.146.1"),
							Messages.get("TestHelper.146.2"),
							Messages.get("TestHelper.146.3")
					},
					{
							Messages.get("TestHelper.147.1"),
							Messages.get("TestHelper.147.2"),
							Messages.get("TestHelper.147.3")
					},
					{
							Messages.get("TestHelper.148.1"),
							Messages.get("TestHelper.148.2"),
							Messages.get("TestHelper.148.3")
					},
					{
							Messages.get("TestHelper.149.1"),
							Messages.get("TestHelper.149.2"),
							Messages.get("TestHelper.149.3")
					},
					{
							Messages.get("TestHelper.150.1"),
							Messages.get("TestHelper.150.2"),
							Messages.get("TestHelper.150.3")
					},
					{
							Messages.get("TestHelper.151.1"),
							Messages.get("TestHelper.151.2"),
							Messages.get("TestHelper.151.3")
					},
					{
							Messages.get("TestHelper.152.1"),
							Messages.get("TestHelper.152.2"),
							Messages.get("TestHelper.152.3")
					},
					{
							Messages.get("TestHelper.153.1"),
							Messages.get("TestHelper.153.2"),
							Messages.get("TestHelper.153.3")
					}
			},
			{
					{
							Messages.get("TestHelper.155.1"),
							Messages.get("TestHelper.155.2"),
							Messages.get("TestHelper.155.3")
					},
					{
							Messages.get("TestHelper.156.1"),
							Messages.get("TestHelper.156.2"),
							Messages.get("TestHelper.156.3")
					},
					{
							Messages.get("TestHelper.157.1"),
							Messages.get("TestHelper.157.2"),
							Messages.get("TestHelper.157.3")
					},
					{
							Messages.get("TestHelper.158.1"),
							Messages.get("TestHelper.158.2"),
							Messages.get("TestHelper.158.3")
					},
					{
							Messages.get("TestHelper.159.1"),
							Messages.get("TestHelper.159.2"),
							Messages.get("TestHelper.159.3")
					},
					{
							Messages.get("TestHelper.160.1"),
							Messages.get("TestHelper.160.2"),
							Messages.get("TestHelper.160.3")
					},
					{
							Messages.get("TestHelper.161.1"),
							Messages.get("TestHelper.161.2"),
							Messages.get("TestHelper.161.3")
					},
					{
							Messages.get("TestHelper.162.1"),
							Messages.get("TestHelper.162.2"),
							Messages.get("TestHelper.162.3")
					}
			}
	};

	/**
	 * Category labels for the result page: three per test, five tests, so
	 * the size of the following array is 5x3.
	 */
	private static String[][] labels = {
			{
					Messages.get("TestHelper.164"),
					Messages.get("TestHelper.165"),
					Messages.get("TestHelper.166"),
			},
			{
					Messages.get("TestHelper.167"),
					Messages.get("TestHelper.168"),
					Messages.get("TestHelper.169"),
			},
			{
					Messages.get("TestHelper.170"),
					Messages.get("TestHelper.171"),
					Messages.get("TestHelper.172"),
			},
			{
					Messages.get("TestHelper.173"),
					Messages.get("TestHelper.174"),
					Messages.get("TestHelper.175"),
			},
			{
					Messages.get("TestHelper.176"),
					Messages.get("TestHelper.177"),
					Messages.get("TestHelper.178"),
			},
	};

	/**
	 * Determines the category label on the result page by the result of the
	 * test.
	 * 
	 * @param testId
	 *            test identifier
	 * @param testResult
	 *            test result
	 * @return category label, or an empty string for an unknown test
	 */
	public static String categoryText(final int testId, final int testResult) {
		// Stays empty only for an id outside 0 to 4, because case 0's branches cover every
		// ordering of its three counts and cases 1 to 4 each end in an else.
		String res = "";

		// Used by cases 1 to 4, which copy the result unchanged and compare it against fixed
		// cut-offs.
		int score;
		// Each case reads only its own row of labels, so the row index always equals testId.
		switch (testId) {

		// result packs three counts as 10000 * first + 100 * second + third
		case 0:
			// Example: 30502 splits into firstCount = 3, secondCount = 5, thirdCount = 2. Each part
			// is only recoverable while the second and third counts stay below 100 and the packed
			// value stays non-negative.
			final int firstCount = testResult / 10000;
			// A count of 100 or more spills into the next place: first 1, second 100 and third 0
			// pack to 20000, which decodes as 2, 0, 0.
			final int secondCount = (testResult % 10000) / 100;
			// With a negative packed value, Java's truncating division and remainder make every
			// part zero or negative; for example, -30502 gives -3, -5, -2.
			final int thirdCount = testResult % 100;

			// The largest count wins. A tie for the largest, including a three-way tie, goes to
			// the earlier label, so the equal-case test in the next branch can never be reached.
			if ((firstCount >= secondCount) && (firstCount >= thirdCount)) {
				// For example, 20202 gives 2, 2, 2 and lands here, as does 50301, which gives 5,
				// 3, 1.
				res = labels[0][0];
			} else if (((secondCount > firstCount) && (secondCount >= thirdCount))
					|| ((firstCount == secondCount) && (firstCount == thirdCount))) {
				// Reached when the second count is strictly above the first and at least the
				// third; for example, 10502 gives 1, 5, 2, and a tie between second and third such
				// as 10505 also lands here.
				res = labels[0][1];
			} else if ((thirdCount > firstCount) && (thirdCount > secondCount)) {
				// Reached when the third count beats both others; for example, 10203 gives 1, 2,
				// 3, and 20204 lands here too, with first and second tied below it.
				res = labels[0][2];
			}
			// Without this break, control would fall into case 1 and overwrite res with a label
			// chosen by comparing the packed value to 21 and 35.
			break;

		// Lower results take earlier labels: 0 to 20 gives labels[1][0], 21 to 34 gives
		// labels[1][1], and 35 and up gives labels[1][2]; negative results fall in the first band.
		case 1:
			score = testResult;
			if (score < 21) {
				res = labels[1][0];
			} else if (score < 35) {
				res = labels[1][1];
			} else {
				res = labels[1][2];
			}
			break;

		// The order is reversed here, so higher results take earlier labels: 65 and up gives
		// labels[2][0], 45 to 64 gives labels[2][1], and 44 or less, negatives included, gives
		// labels[2][2].
		case 2:
			score = testResult;
			if (score > 64) {
				res = labels[2][0];
			} else if (score > 44) {
				res = labels[2][1];
			} else {
				res = labels[2][2];
			}
			break;

		// The bands are: up to 14 gives labels[3][0], 15 to 20 gives labels[3][1], and 21 and up
		// gives labels[3][2]; so 20 is the last value of the middle band.
		case 3:
			score = testResult;
			if (score < 15) {
				res = labels[3][0];
			} else if (score < 21) {
				res = labels[3][1];
			} else {
				res = labels[3][2];
			}
			break;

		// Same shape as case 1, but the middle band stops one value sooner: 21 to 33 gives
		// labels[4][1], so 34 already maps to labels[4][2].
		case 4:
			score = testResult;
			if (score < 21) {
				res = labels[4][0];
			} else if (score < 34) {
				res = labels[4][1];
			} else {
				res = labels[4][2];
			}
			break;

		// Any other id, including negatives and 5 or more, matches no row of labels and leaves res
		// empty.
		default:
			break;
		}

		// Returns the String held in labels for the chosen band, or the empty string for an
		// unknown id.
		return res;
	}
}
