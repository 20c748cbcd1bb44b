// Stand-in for doctoror Geocoder's GeocoderException (com.doctoror.geocoder, served by no registry).
package com.doctoror.geocoder;

public class GeocoderException extends Exception {
    public GeocoderException(String message) {
        super(message);
    }

    public GeocoderException(Throwable cause) {
        super(cause);
    }
}
