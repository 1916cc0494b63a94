package com.alvotia.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AndroidKeyStoreManager implements KeyStoreManager {
    public static final String PROVIDER_NAME = "AndroidKeyStore";
    private static final String TAG = ClassTags.tagFor(AndroidKeyStoreManager.class);

    private final KeyStore keyStore;

    public AndroidKeyStoreManager(Context context) {
        AppContext.init(context);

        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(PROVIDER_NAME);
        } catch (KeyStoreException e) {}

        this.keyStore = keyStore;
    }

    @Override
    public boolean containsAlias(String alias){
        try {
            if(keyStore != null){
                return keyStore.containsAlias(alias);
            }
        } catch (Throwable ignored){}

        return false;
    }

    @Override
    public SecretKey getSecretKey(String alias) {
        try {
            if(keyStore != null){
                return (SecretKey) keyStore.getKey(alias, null);
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public void initialize() {
        try {
            if(keyStore != null) {
                keyStore.load(null);
            }
        } catch (Throwable ignored){}
    }

    @Override
    public void deleteEntry(String alias) {
        try {
            if (keyStore != null){
                keyStore.deleteEntry(alias);
            }
        } catch (Throwable ignored){}
    }

    private void generateAesKey(KeyGenParameterSpec keyGenParameterSpec) throws CoreException{
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES",
                    PROVIDER_NAME);
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new CoreException(e);
        }
    }

    @Override
    public void generateKey(KeySpecHolder keySpecHolder) throws CoreException {
        try {
            if(!Validations.canGenerateKeyStoreKeys()) {
                return;
            }

            switch (keySpecHolder.getPurpose()) {
                case 0: {
                    generateAesKey(keySpecHolder.getSpec());
                    break;
                }
                case 1: {
                    generateKeyPair(keySpecHolder.getSpec());
                    break;
                }
            }
        } catch(CoreException e){
            throw e;
        } catch (Throwable ignored){}
    }

    @Override
    public Certificate[] getCertificateChain(String alias) {
        try {
            if(keyStore != null){
                return keyStore.getCertificateChain(alias);
            }
        } catch (Throwable ignored){}

        return null;
    }

    private void generateKeyPair(KeyGenParameterSpec keyGenParameterSpec) throws CoreException {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("", PROVIDER_NAME);
            keyPairGenerator.initialize(keyGenParameterSpec);
            keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            throw new CoreException(e);
        }
    }
}
