/*
 * Trust manager that accepts a server chain only when its first certificate is within its validity
 * dates and its public key, written as hexadecimal, matches an entry in allowedKeys.
 * HttpClientSetup installs it into an OkHttpClient builder through an SSLContext. Client chains
 * pass without checks, and no accepted issuers are reported. Every rejection is an unchecked
 * exception rather than a CertificateException.
 */
package com.fenvatro.car.faw_jl.net;

import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {

    /**
     * Entries are compared case-insensitively with the hex text built from the certificate key, so
     * each must be in that same form, without leading zeros.
     */
    private final String[] allowedKeys = {
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100af6011776f0d2d72967350354833142b6aeba2e6699f17dd8a24695d726f53f6f260af846e24cc5f9ec41b1a9667917e46214f659c94172f44a84f75b529039c0357ad21fe10f42c22db4e6f8dbb73ea7b8293ea74c1d7333cee8b77615ff38afc352e281dd7cb9090f458ef61979db9ea52930be1fa5a1b1cf8bf2b9ec452e7afae1e38304cfb26fc07992e8f2cb2603b2d03e77f47d461f042358662eef0f4413adafe0dd738536f3ab7e0cf8b5a0e063a268365db7f21b830cd464cb5c20998ac351d917a3899a43d9ce01346d42cc8fcbca3985294c77ec22f451eff742ffdc11669ed33c214367b15f2bf0b00480b14f8f76b967dc80348bd9e7c02c69b0203010001"
    };

    /**
     * Accepts every client chain; only the server side is restricted.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) {
        // Null and empty chains are refused before any certificate is read.
        if (chain == null) {
            throw new IllegalArgumentException("check Server X509Certificate is null");
        }
        if (chain.length == 0) {
            throw new IllegalArgumentException("check Server X509Certificate is empty");
        }
        // The first certificate alone decides; if it is expired or not yet valid it is rejected,
        // and later certificates are never examined.
        for (X509Certificate cert : chain) {
            try {
                //验证证书合法性，过期时抛出异常
                cert.checkValidity();
                // Signum 1 reads the encoded key as an unsigned number, and toString(16) then
                // drops leading zero digits: bytes 0A FF give "aff".
                BigInteger bi = new BigInteger(1, cert.getPublicKey().getEncoded());//证书公钥
                String str = bi.toString(16);
                boolean isFound = false;
                for (String key : allowedKeys) {
                    if (key.equalsIgnoreCase(str)) {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    // This is raised outside the two catches below, so a key mismatch propagates
                    // unchanged.
                    throw new RuntimeException("check Server X509Certificate key is not allowed");
                }
                return;
            } catch (CertificateExpiredException e) {
                //证书过期
                e.printStackTrace();
                throw new RuntimeException("check Server X509Certificate is expired", e);
            } catch (CertificateNotYetValidException e) {
                //证书尚未生效
                e.printStackTrace();
                throw new RuntimeException("check Server X509Certificate is not yet valid", e);
            }
        }
        // No certificate in the chain was valid
        throw new RuntimeException("check Server X509Certificate is not valid");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no issuers to the peer.
        return new X509Certificate[0];
    }
}
