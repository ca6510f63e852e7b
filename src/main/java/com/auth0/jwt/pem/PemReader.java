/*
 * Loads RSA keys from files through the Bouncy Castle provider, which the static block registers
 * when the class loads. That registration must happen before any KeyFactory lookup by the name
 * "BC" can succeed. readPrivateKey decodes the file's PEM payload as a PKCS#8 private key.
 * readPublicKey first tries the whole file as an X.509 certificate and takes its public key; when
 * that parse returns null, it decodes the PEM payload as an X.509-encoded public key instead. Null
 * file names are rejected before any file is opened.
 */
package com.auth0.jwt.pem;

import com.auth0.jwt.internal.org.apache.commons.lang3.Validate;
import com.auth0.jwt.internal.org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class PemReader {
    public static PrivateKey readPrivateKey(String privateKeyFilename) throws NoSuchProviderException, NoSuchAlgorithmException, IOException, InvalidKeySpecException {
        Validate.notNull(privateKeyFilename);

        // Throws NoSuchProviderException if no provider named "BC" is registered; the static block
        // below adds it when absent.
        KeyFactory kf = KeyFactory.getInstance("RSA", PROVIDER);

        PrivateKey privateKey = PemReader.readPrivateKeyFromFile(kf, privateKeyFilename);

        return privateKey;
    }

    public static PublicKey readPublicKey(String publicKeyFilename) throws NoSuchProviderException, NoSuchAlgorithmException, IOException, InvalidKeySpecException {
        Validate.notNull(publicKeyFilename);

        KeyFactory kf = KeyFactory.getInstance("RSA", PROVIDER);

        PublicKey publicKey = PemReader.readPublicKeyFromFile(kf, publicKeyFilename);

        return publicKey;
    }

    private static PrivateKey readPrivateKeyFromFile(KeyFactory kf, String filename) throws InvalidKeySpecException, IOException {
        Validate.notNull(kf);
        Validate.notNull(filename);

        PemFileReader pemFileReader = new PemFileReader(filename);
        // Only the decoded content bytes of the PEM object are used; this method does not check
        // the PEM type label.
        byte[] content = pemFileReader.getPemObject().getContent();

        PKCS8EncodedKeySpec privKeySpec = new PKCS8EncodedKeySpec(content);
        return kf.generatePrivate(privKeySpec);
    }

    private static PublicKey readPublicKeyFromFile(KeyFactory kf, String filename) throws InvalidKeySpecException, IOException {
        Validate.notNull(kf);
        Validate.notNull(filename);

        File file = new File(filename);
        byte[] data = Files.readAllBytes(file.toPath());
        // The bytes become a String in the platform default charset. A null result sends the file
        // down the raw-key path below.
        X509Certificate cert = X509CertUtils.parse(new String(data));

        PublicKey publicKey;
        if(cert != null){
            publicKey = cert.getPublicKey();
        }else{
            PemFileReader pemFileReader = new PemFileReader(filename);
            byte[] content = pemFileReader.getPemObject().getContent();

            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(content);

            publicKey = kf.generatePublic(pubKeySpec);
        }

        return publicKey;
    }

    /**
     * This is a compile-time constant, so the static block and the methods above can use it
     * regardless of declaration order.
     */
    private static final String PROVIDER = "BC";

    static {
        // Add the Bouncy Castle Security Provider if needed
        if (Security.getProvider(PROVIDER) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
