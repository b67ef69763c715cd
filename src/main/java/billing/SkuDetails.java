/*
 * Holds the fields of a store product description parsed once from a JSON string; optString means
 * absent fields don't throw, and the raw JSON is kept for toString.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	
	String productId;
	String type;
	String price;
	String title;
	String description;

	
	String sku;
	String json;
	
	public SkuDetails(String sku, String json) throws JSONException {
		this.sku = sku;
		this.json = json;
		// Malformed JSON throws here, before any field is set.
		JSONObject jo = new JSONObject(this.json);
		productId = jo.optString("productId");
		type = jo.optString("type");
		price = jo.optString("price");
		title = jo.optString("title");
		description = jo.optString("description");
	}
	
	
	public String getProductId() {
		return productId;
	}
	
	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}


}
