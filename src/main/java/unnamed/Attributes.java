package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jsoup.helper.Validate;

/**
 * Keeps attributes in insertion order; iteration, equals and output follow it. The map stays null
 * until the first put or a non-empty addAll.
 */
public class Attributes implements Iterable<BaseItem>, Cloneable {
	// allocated lazily on the first put
	public LinkedHashMap<String, BaseItem> attributeMap = null;


	public Attributes() {
	}

	/**
	 * Key must be non-empty. A missing key and an unset map both return "", so use hasKey to tell
	 * absence from an empty value.
	 */
	public String get(String key) {
		Validate.notEmpty(key);
		if (attributeMap == null)
			return "";

		BaseItem attr = attributeMap.get(key);
		return attr != null ? attr.getValue() : "";
	}

	public String getIgnoreCase(String key) {
		Validate.notEmpty(key);
		if (attributeMap == null)
			return "";

		// Linear scan; the first case-insensitive match in insertion order wins.
		for (String attrKey: attributeMap.keySet()) {
			if (attrKey.equalsIgnoreCase(key))
				return attributeMap.get(attrKey).getValue();
		}
		return "";
	}

	public boolean hasKey(String key) {
		return attributeMap != null && attributeMap.containsKey(key);
	}

	public boolean hasKeyIgnoreCase(String key) {
		if (attributeMap == null)
			return false;

		for (String attrKey: attributeMap.keySet()) {
			if (attrKey.equalsIgnoreCase(key))
				return true;
		}
		return false;
	}

	/**
	 * Check if these attributes are equal to another set of attributes, by comparing the two sets
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Attributes)) return false;

		Attributes that = (Attributes) o;
		// A null map equals only another null map, which matches hashCode returning 0.
		return attributeMap != null ? attributeMap.equals(that.attributeMap) : that.attributeMap == null;
	}

	/**
	 * Calculate the hashcode of these attributes, by iterating all attributes and summing them up.
	 */
	@Override
	public int hashCode() {
		return attributeMap != null ? attributeMap.hashCode() : 0;
	}

	/**
	 * Get the number of attributes in this set.
	 * @return size
	 */
	public int size() {
		if (attributeMap == null)
			return 0;
		return attributeMap.size();
	}

	@Override
	public String toString() {
		return outerHtml();
	}


	/**
	 * Create a new, independent copy of these attributes.
	 */
	@Override
	public Attributes clone() {
		if (attributeMap == null)
			return new Attributes();

		Attributes clone;
		try {
			// super.clone shares the map, so a new map of cloned items replaces it.
			clone = (Attributes) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		clone.attributeMap = new LinkedHashMap<>(attributeMap.size());
		for (BaseItem a : this)
			clone.attributeMap.put(a.getKey(), a.clone());
		return clone;
	}

	/**
	 * Set a new attribute, or replace an existing one by key.
	 * @param key attribute key
	 * @param value attribute value
	 */
	public void put(String key, String value) {
		BaseItem attr = new BaseItem(key, value);
		putAttr(attr);
	}

	/**
	 * Set a new attribute, or replace an existing one by key.
	 * @param attribute attribute
	 */
	public void putAttr(BaseItem attribute) {
		Validate.notNull(attribute);
		if (attributeMap == null)
			attributeMap = new LinkedHashMap<>(2);
		// Re-putting an existing key replaces the value but keeps the original position.
		attributeMap.put(attribute.getKey(), attribute);
	}


	/**
	 * Add all the attributes from the incoming set to this set.
	 * @param incoming attributes to add to these attributes.
	 */
	public void addAll(Attributes incoming) {
		if (incoming.size() == 0)
			return;
		if (attributeMap == null)
			attributeMap = new LinkedHashMap<>(incoming.size());
		// The incoming BaseItem objects are shared, not cloned. On duplicate keys the incoming
		// value wins.
		attributeMap. putAll(incoming.attributeMap);
	}

	@Override
	public Iterator<BaseItem> iterator() {
		if (attributeMap == null || attributeMap.isEmpty())
			return Collections.<BaseItem>emptyList().iterator();

		return attributeMap.values().iterator();
	}

	public void appendTo(Appendable accum, Credential.Syntax syntax) throws IOException {
		if (attributeMap == null) return;

		for (Map.Entry<String, BaseItem> entry : attributeMap.entrySet()) {
			BaseItem attribute = entry.getValue();
			// Each attribute is preceded by one space, so non-empty output starts with a space.
			accum.append(" ");
			attribute.appendTo(accum, syntax);
		}
	}

	/**
	 @return the outer HTML representation of these attributes.
	 */
	public String outerHtml() {
		StringBuilder accum = new StringBuilder();
		try {
			appendTo(accum, new Credential("").syntax());
		}
		catch (IOException e) {
			// a StringBuilder target is not expected to throw
			throw new WrappedRuntimeException(e);
		}
		return accum.toString();
	}

}
