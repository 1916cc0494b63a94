/*
 * Holds coordinates, an issuer-and-type identifier, a method name and a pass flag for one identity
 * check. The nested classes are inner, so creating one needs an IdentityCheck instance.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

public class IdentityCheck {

    public Coordinates coordinates;
    public Identifier id;
    public String method;
    public boolean pass;

    public class Coordinates {

        public double latitude;
        public double longitude;
    }

    public class Identifier {

        public String issuer;
        public String type;
    }

}
