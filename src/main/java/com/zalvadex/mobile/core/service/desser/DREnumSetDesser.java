/*
 * Reads a JSON array of enum constants into an EnumSet for Jackson. The no-argument instance only
 * serves as a factory. Jackson calls createContextual for each property, which finds the enum
 * class nested in the property type and returns a new instance holding that class and an
 * EnumDeserializer for it. Both deserialize entry points then run one shared loop over the array
 * tokens, adding each resolved constant to a fresh set or to one the caller supplies.
 */
package com.zalvadex.mobile.core.service.desser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.EnumDeserializer;
import com.fasterxml.jackson.databind.util.EnumResolver;

import java.io.IOException;
import java.util.EnumSet;

public class DREnumSetDesser extends JsonDeserializer<EnumSet<?>> implements ContextualDeserializer {

    Class<Enum> _enumClass;
    EnumDeserializer _enumDeserializer;

    public DREnumSetDesser() {
    }

    /**
     * Expects the parser to sit on the array's opening token and reads until END_ARRAY. A null
     * element goes to the context's unexpected-token handling, and an element that the enum
     * deserializer turns into null is skipped. Any failure, including one raised by that handling,
     * is rethrown with the set's current size as the array index in the path.
     */
    protected final EnumSet<?> _deserialize(JsonParser p, DeserializationContext ctxt, EnumSet result)
            throws IOException
    {
        try {
            JsonToken t;
            while ((t = p.nextToken()) != JsonToken.END_ARRAY) {
                if (t == JsonToken.VALUE_NULL) {
                    return (EnumSet<?>) ctxt.handleUnexpectedToken(_enumClass, p);
                }
                Enum<?> enumValue = (Enum<?>) _enumDeserializer.deserialize(p, ctxt);
                if (enumValue != null) {
                    result.add(enumValue);
                }
            }
        } catch (Exception e) {
            throw JsonMappingException.wrapWithPath(e, result, result.size());
        }
        return result;
    }

    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) throws JsonMappingException {

        // Follows content types down until a raw enum class appears; for example, EnumSet<Color>
        // yields Color after one step.
        Class innerEnumClass = getInnerEnumClass(property.getType());

        // Constants are matched by their toString() values rather than their names, and the true
        // flag makes that match case-insensitive.
        return new DREnumSetDesser(innerEnumClass,
                new EnumDeserializer(EnumResolver.constructUsingToString(ctxt.getConfig(), innerEnumClass),true));
    }

    Class getInnerEnumClass(JavaType type) {

        Class rawType = type.getRawClass();

        if (rawType.isEnum()) {
            return rawType;
        } else {
            return getInnerEnumClass(type.getContentType());
        }
    }

    public DREnumSetDesser(Class<Enum> mainEnum, EnumDeserializer enumDesser) {
        _enumClass = mainEnum;
        _enumDeserializer = enumDesser;
    }


    @Override
    public EnumSet<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return _deserialize(p, ctxt, constructSet());
    }

    @Override
    public EnumSet<?> deserialize(JsonParser p,
                                  DeserializationContext ctxt, EnumSet<?> result) throws IOException
    {
        return _deserialize(p, ctxt, result);
    }


    private EnumSet constructSet() {
        return EnumSet.noneOf(_enumClass);
    }
}
