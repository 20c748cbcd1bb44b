/*
 * Picks a concrete subtype for a JSON object by finding a property name registered as unique to
 * that subtype. The object is buffered as a tree, checked against the registered names, and then
 * bound to the matching subtype with the parser's ObjectMapper. Subtypes must be registered before
 * any read.
 */
package com.zalvadex.mobile.core.client.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UniquePropertyPolymorphicDeserializer<T> extends StdDeserializer<T> {

    private static final long serialVersionUID = 1L;
    /**
     * HashMap order is unspecified, so if an object has properties of two registered subtypes,
     * which one wins is not defined.
     */
    private final Map<String, Class<? extends T>> subtypesByProperty = new HashMap<>();

    public UniquePropertyPolymorphicDeserializer(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public T deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        ObjectMapper mapper = (ObjectMapper) jp.getCodec();
        ObjectNode obj = mapper.readTree(jp);
        Class<? extends T> subtype = null;

        for (String property : subtypesByProperty.keySet()) {
            // A field present with a JSON null value still counts as a match, because get returns
            // null only for absent fields.
            if (obj.get(property) != null) {
                subtype = subtypesByProperty.get(property);
                break;
            }
        }

        if (subtype == null) {
            throw ctxt.mappingException("No registered unique properties found for polymorphic deserialization");
        }

        return mapper.treeToValue(obj, subtype);
    }

    public void registerSubtype(String property, Class<? extends T> subtype) {
        // Registering the same property again replaces the earlier subtype.
        subtypesByProperty.put(property, subtype);
    }
}
