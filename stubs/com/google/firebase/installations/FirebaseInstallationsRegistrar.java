/*
 * Stand-in for Firebase Installations' component registrar (see FirebaseInstallations): gives
 * FirebaseApp one FirebaseInstallations as its FirebaseInstallationsApi.
 */
package com.google.firebase.installations;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstallationsApi.class).factory(container -> new FirebaseInstallations()).build());
    }
}
