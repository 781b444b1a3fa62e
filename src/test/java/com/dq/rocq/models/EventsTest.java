/*
 * Robolectric tests of the event records. Each event type writes the shared fields through the
 * BaseEvent constructor, plus its own type code under "bc" and its own keys. The tests pin the
 * rules for dropping source, target and label, and the conversion of a Calendar or null timestamp
 * into epoch milliseconds under "b". They also check that a record reloaded through the JSONObject
 * constructor serializes to the same string.
 */
package com.dq.rocq.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * Fixed epoch milliseconds, so a Calendar built by at() reads back under "b" as exactly this
	 * number.
	 */
	private static final long TIME = 1700000000000L;

	private static Calendar at(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return c;
	}

	private static JSONObject content() throws Exception {
		// A small nested object; the browse and notification tests check that it comes back under
		// "c" with id 7.
		return new JSONObject().put("id", 7);
	}

	@Test
	public void sharedFieldsAreWritten() {
		BaseEvent e = new CartEvent("Home", at(TIME), "Cart", "button", "buy", "c1");
		assertEquals("Home", e.optString("a"));
		assertEquals("button", e.optString("e"));
		assertEquals("buy", e.optString("f"));
		// The Calendar passed in is stored as its epoch milliseconds by JsonMap.putObject, so
		// optLong returns TIME unchanged.
		assertEquals(TIME, e.optLong("b"));
	}

	@Test
	public void sourceIsDroppedWhenItMatchesOriginOrEitherIsNull() {
		// When the first argument equals the third ignoring case, as "home" and "HOME" do, or when
		// either one is null, no "a" key is written.
		assertFalse(new CartEvent("home", at(TIME), "HOME", null, null, "c1").has("a"));
		assertFalse(new CartEvent("home", at(TIME), null, null, null, "c1").has("a"));
		assertFalse(new CartEvent(null, at(TIME), "home", null, null, "c1").has("a"));
	}

	@Test
	public void noneOrNullTargetAndLabelAreDropped() {
		// Target and label given as "None" or "NONE" are left out just as null is, so the
		// comparison ignores case.
		BaseEvent e = new CartEvent("a", at(TIME), "b", "None", "NONE", "c1");
		assertFalse(e.has("e"));
		assertFalse(e.has("f"));
		e = new CartEvent("a", at(TIME), "b", null, null, "c1");
		assertFalse(e.has("e"));
		assertFalse(e.has("f"));
	}

	@Test
	public void nullTimestampBecomesNow() {
		long before = System.currentTimeMillis();
		long b = new CartEvent("a", null, "b", null, null, "c1").optLong("b");
		// A null Calendar is replaced by the current time, so the stored value must fall between
		// readings taken before and after construction.
		assertTrue(b >= before && b <= System.currentTimeMillis());
	}

	@Test
	public void browseEvent() throws Exception {
		BrowseEvent e = new BrowseEvent("a", at(TIME), "b", null, null, content());
		assertEquals("bb", e.optString("bc"));
		assertEquals(7, e.getJSONObject("c").getInt("id"));
	}

	@Test
	public void campaignEvent() throws Exception {
		CampaignEvent e = new CampaignEvent("a", at(TIME), "b", null, null, "spring", true);
		assertEquals("cm", e.optString("bc"));
		assertEquals("spring", e.optString("cn"));
		// The flag is kept as a Boolean object, so get returns Boolean.TRUE rather than a string.
		assertEquals(Boolean.TRUE, e.get("co"));
	}

	@Test
	public void cartEvent() {
		CartEvent e = new CartEvent("a", at(TIME), "b", null, null, "c1");
		assertEquals("cb", e.optString("bc"));
		assertEquals("c1", e.optString("cc"));
	}

	@Test
	public void feedbackEvent() {
		FeedbackEvent e = new FeedbackEvent("a", at(TIME), "b", null, null, "great");
		assertEquals("cf", e.optString("bc"));
		assertEquals("great", e.optString("cg"));
	}

	@Test
	public void itemEvent() throws Exception {
		ItemEvent e = new ItemEvent("a", "ev1", new ActionProperties("sku", "x"), at(TIME), "b", null, null, 3);
		assertEquals("i", e.optString("bc"));
		assertEquals("ev1", e.optString("j"));
		// The trailing int is stored boxed under "l", while the ActionProperties land as a nested
		// object under "k".
		assertEquals(Integer.valueOf(3), e.get("l"));
		assertEquals("x", e.getJSONObject("k").getString("sku"));
	}

	@Test
	public void messageEvent() throws Exception {
		MessageEvent e = new MessageEvent("a", new ActionProperties("m", "hi"), at(TIME), "b", null, null);
		assertEquals("m", e.optString("bc"));
		assertEquals("hi", e.getJSONObject("k").getString("m"));
	}

	@Test
	public void notificationEvent() throws Exception {
		NotificationEvent e = new NotificationEvent("a", at(TIME), "b", null, null, content());
		assertEquals("n", e.optString("bc"));
		assertEquals(7, e.getJSONObject("c").getInt("id"));
	}

	@Test
	public void queryEvent() throws Exception {
		QueryEvent e = new QueryEvent("a", "r1", new ActionProperties("q", "shoes"), at(TIME), "b", null, null);
		assertEquals("q", e.optString("bc"));
		assertEquals("r1", e.optString("r"));
		assertEquals("shoes", e.getJSONObject("k").getString("q"));
	}

	@Test
	public void searchEventKeepsOnlyNonEmptyCampaignFields() {
		// Of the three campaign strings, "mail" is kept under "cp", while the empty string and the
		// null produce no "cs" or "ct" key.
		SearchEvent e = new SearchEvent("a", at(TIME), "Shoes", "b", null, null, "mail", "", null);
		assertEquals("s", e.optString("bc"));
		assertEquals("Shoes", e.optString("t"));
		assertEquals("mail", e.optString("cp"));
		assertFalse(e.has("cs"));
		assertFalse(e.has("ct"));
	}

	@Test
	public void timingEvent() throws Exception {
		TimingEvent e = new TimingEvent("a", at(TIME), -5L, "b", null, null);
		assertEquals("v", e.optString("bc"));
		// The negative duration comes back unchanged as a Long under "w".
		assertEquals(Long.valueOf(-5L), e.get("w"));
	}

	@Test
	public void storedRecordsReloadTheSame() throws Exception {
		// Non-null target and label are passed here so that the round trip also covers the
		// optional fields.
		String item = new ItemEvent("a", "ev1", new ActionProperties("sku", "x"), at(TIME), "b", "t", "l", 3).toString();
		assertEquals(item, new ItemEvent(new JSONObject(item)).toString());
		String campaign = new CampaignEvent("a", at(TIME), "b", null, null, "spring", false).toString();
		assertEquals(campaign, new CampaignEvent(new JSONObject(campaign)).toString());
	}

	@Test
	public void actionPropertiesPairKeysAndValues() throws Exception {
		// Arguments pair up as key, value, key, value, and the int value is read back as an int.
		ActionProperties p = new ActionProperties("color", "red", "size", 42);
		assertEquals("red", p.getString("color"));
		assertEquals(42, p.getInt("size"));
		assertEquals(p.toString(), new ActionProperties(new JSONObject(p.toString())).toString());
	}

	@Test
	public void androidPayloadIsTaggedAndChains() throws Exception {
		// putValue returns the payload itself, so calls chain. Every payload carries "h" set to
		// sparq-android, including one built from an existing JSONObject.
		AndroidPayload p = new AndroidPayload().putValue("x", 1).putValue("y", "z");
		assertEquals("sparq-android", p.getString("h"));
		assertEquals(1, p.getInt("x"));
		assertEquals("z", p.getString("y"));
		assertEquals("sparq-android", new AndroidPayload(new JSONObject().put("x", 1)).getString("h"));
	}
}
