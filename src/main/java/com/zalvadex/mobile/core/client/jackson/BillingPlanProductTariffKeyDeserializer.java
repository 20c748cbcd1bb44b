/*
 * Turns a JSON map key string back into a BillingPlanProductTariffKey by parsing the key text
 * itself as JSON with the supplied ObjectMapper, so maps keyed by that type can be read.
 */
package com.zalvadex.mobile.core.client.jackson;

import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffKey;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class BillingPlanProductTariffKeyDeserializer extends KeyDeserializer {

    private ObjectMapper objectMapper;

    public BillingPlanProductTariffKeyDeserializer(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public Object deserializeKey(String key, DeserializationContext context) throws IOException, JsonProcessingException {
        // The key text must itself be a JSON document for the key type, or readValue throws.
        BillingPlanProductTariffKey k = objectMapper.readValue(key, BillingPlanProductTariffKey.class);
        return k;
    }
}
