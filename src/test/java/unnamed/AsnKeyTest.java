/*
 * Tests that the program's ASN.1 types parse, re-encode, compare and hash the same way as the
 * matching Bouncy Castle classes. It also checks that its key wrappers report the encoding,
 * algorithm and format of keys from Bouncy Castle's post-quantum generators. Library objects are
 * turned into plain DER sequences by der before a program parser sees them, and bad input goes
 * through assertMessage, which checks the exact exception text. The FORS test rebuilds every tree
 * root with the recursive node helper and compresses the roots into an expected public key, which
 * signing and recovery must reproduce.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.pkcs.EncryptionScheme;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.asn1.x9.DomainParameters;
import org.bouncycastle.asn1.x9.ValidationParams;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.pqc.asn1.SPHINCSPLUSPublicKey;
import org.bouncycastle.pqc.crypto.bike.*;
import org.bouncycastle.pqc.crypto.falcon.*;
import org.bouncycastle.pqc.crypto.ntru.*;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.*;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class AsnKeyTest {
    static final SecureRandom RANDOM = new SecureRandom(new byte[] {1});

    /**
     * Encoding to DER and reading back a generic sequence means parsers receive only encoded
     * structure, never the library's own object type. A non-sequence encoding makes getInstance
     * throw.
     */
    static ASN1Sequence der(ASN1Object object) throws Exception {
        return ASN1Sequence.getInstance(object.getEncoded(ASN1Encoding.DER));
    }

    /**
     * Passes only when parse throws IllegalArgumentException with exactly this message; no
     * exception, another type or other wording all fail.
     */
    static void assertMessage(String message, Runnable parse) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, parse::run).getMessage());
    }

    @Test
    void asn1CertificateListParsesEncodesAndListsRevoked() throws Exception {
        V2TBSCertListGenerator generator = new V2TBSCertListGenerator();
        generator.setSignature(new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption));
        generator.setIssuer(new X500Name("CN=issuer"));
        generator.setThisUpdate(new Time(new Date(0)));
        generator.addCRLEntry(new ASN1Integer(7), new Time(new Date(0)), CRLReason.keyCompromise);
        org.bouncycastle.asn1.x509.CertificateList library = org.bouncycastle.asn1.x509.CertificateList.getInstance(new DERSequence(new ASN1Encodable[] {
                generator.generateTBSCertList(), new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption), new DERBitString(new byte[] {1, 2})}));
        // Parsing the library's DER must give a byte-identical encoding and the same hash code.
        CertificateList list = CertificateList.getInstance(der(library));
        assertArrayEquals(library.getEncoded(), list.getEncoded());
        assertEquals(library.hashCode(), list.hashCode());
        // Only serial 7 was added, so the enumeration yields it and then nothing.
        Enumeration revoked = list.getRevokedCertificates();
        assertEquals(BigInteger.valueOf(7), ((TBSCertList.CRLEntry) revoked.nextElement()).getUserCertificate().getValue());
        assertFalse(revoked.hasMoreElements());
        assertMessage("sequence wrong size for CertificateList", () -> new CertificateList(new DERSequence(new ASN1Integer(1))));
    }

    @Test
    void asn2DomainParametersMatchLibrary() throws Exception {
        ValidationParams seed = new ValidationParams(new byte[] {9, 8}, 3);
        // The cases are: cofactor and seed both absent; both present (with p = 255); and a seed
        // without a cofactor. Together they cover each optional field both present and absent.
        for (DomainParameters library : new DomainParameters[] {
                new DomainParameters(BigInteger.valueOf(23), BigInteger.valueOf(5), BigInteger.valueOf(11), null, null),
                new DomainParameters(BigInteger.valueOf(255), BigInteger.valueOf(5), BigInteger.valueOf(11), BigInteger.valueOf(2), seed),
                new DomainParameters(BigInteger.valueOf(23), BigInteger.valueOf(5), BigInteger.valueOf(11), null, seed)}) {
            EcKeyPairSequence parsed = EcKeyPairSequence.fromObject(der(library));
            assertEquals(library.getP(), parsed.getPrime());
            assertEquals(library.getG(), parsed.getGenerator());
            // getJ is null in the first and third cases, so getCofactor must return null, not
            // zero, when the cofactor is absent.
            assertEquals(library.getJ(), parsed.getCofactor());
            assertEquals(library.getValidationParams(), parsed.seed);
            assertArrayEquals(library.getEncoded(), parsed.getEncoded());
        }
        // Two integers are refused, and the message names the size found.
        assertMessage("Bad sequence size: 2", () -> new EcKeyPairSequence(new DERSequence(new ASN1Encodable[] {new ASN1Integer(1), new ASN1Integer(2)})));
    }

    @Test
    void asn3CertIdEqualsAndHashesLikeLibrary() throws Exception {
        DEROctetString nameHash = new DEROctetString(new byte[] {1, 2, 3});
        DEROctetString keyHash = new DEROctetString(new byte[] {4, 5});
        CertID library = new CertID(new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE), nameHash, keyHash, new ASN1Integer(42));
        KeyAgreementParams parsed = new KeyAgreementParams(der(library));
        assertArrayEquals(library.getEncoded(), parsed.getEncoded());
        // Unlike library, which has an explicit NULL parameter, this identifier has none.
        KeyAgreementParams absentParameters = new KeyAgreementParams(new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1), nameHash, keyHash, new ASN1Integer(42));
        // The NULL and absent parameters compare equal and hash alike, so equality cannot compare
        // raw encodings of the algorithm identifier.
        assertEquals(parsed, absentParameters);
        assertEquals(library.hashCode(), parsed.hashCode());
        assertEquals(parsed.hashCode(), absentParameters.hashCode());
        assertEquals(parsed, library);
        // Changing only the serial to 43, or only the hash algorithm, breaks equality; objects of
        // other types are never equal.
        assertNotEquals(parsed, new KeyAgreementParams(new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1), nameHash, keyHash, new ASN1Integer(43)));
        assertNotEquals(parsed, new KeyAgreementParams(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), nameHash, keyHash, new ASN1Integer(42)));
        assertNotEquals(parsed, new ASN1Integer(42));
        assertNotEquals(parsed, "not ASN.1");
    }

    @Test
    void asn4V2FormMatchesLibrary() throws Exception {
        GeneralNames names = new GeneralNames(new GeneralName(new X500Name("CN=x")));
        IssuerSerial serial = new IssuerSerial(names, BigInteger.TEN);
        ObjectDigestInfo digest = new ObjectDigestInfo(ObjectDigestInfo.publicKey, null, new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), new byte[] {7});
        // The three forms are: issuer and base id; all three parts; and digest alone. Absent
        // tagged parts must come back as null to match the library getters.
        for (V2Form library : new V2Form[] {new V2Form(names, serial), new V2Form(names, serial, digest), new V2Form(null, null, digest)}) {
            TaggedSequence parsed = new TaggedSequence(der(library));
            assertEquals(library.getIssuerName(), parsed.header);
            assertEquals(library.getBaseCertificateID(), parsed.primaryTag);
            assertEquals(library.getObjectDigestInfo(), parsed.secondaryTag);
            assertArrayEquals(library.getEncoded(), parsed.getEncoded());
        }
        // Tag number 2 is refused, and so is a four-element sequence, each with its own message.
        assertMessage("Bad tag number: 2", () -> new TaggedSequence(new DERSequence(new DERTaggedObject(false, 2, serial))));
        assertMessage("Bad sequence size: 4", () -> new TaggedSequence(new DERSequence(new ASN1Encodable[] {names, names, names, names})));
    }

    @Test
    void asn5SphincsPublicKeyAndAsn6EncryptionSchemeMatchLibrary() throws Exception {
        byte[] seed = {1, 2, 3}, root = {4, 5};
        SPHINCSPLUSPublicKey library = new SPHINCSPLUSPublicKey(seed, root);
        // The pair must encode exactly like the library's SPHINCS+ public key, and parsing that
        // encoding returns both arrays in order.
        assertArrayEquals(library.getEncoded(), new OctetStringPair(seed, root).getEncoded());
        OctetStringPair parsed = new OctetStringPair(der(library));
        assertArrayEquals(seed, parsed.first);
        assertArrayEquals(root, parsed.second);

        DEROctetString iv = new DEROctetString(new byte[16]);
        EncryptionScheme scheme = new EncryptionScheme(NISTObjectIdentifiers.id_aes256_CBC, iv);
        // The adapter must encode like EncryptionScheme whether it is built from the OID and IV,
        // from the library's DER, or from the OID alone.
        assertArrayEquals(scheme.getEncoded(), new DelegatingAdapter(NISTObjectIdentifiers.id_aes256_CBC, iv).getEncoded());
        assertArrayEquals(scheme.getEncoded(), new DelegatingAdapter(der(scheme)).getEncoded());
        assertArrayEquals(new EncryptionScheme(NISTObjectIdentifiers.id_aes256_CBC).getEncoded(), new DelegatingAdapter(NISTObjectIdentifiers.id_aes256_CBC).getEncoded());
    }

    @Test
    void asn7SetAndSequenceLoadFromStreamParser() throws Exception {
        byte[] contents = Hex.decode("020101" + "3003020102" + "0401aa");
        ASN1Encodable[] elements = {new ASN1Integer(1), new DERSequence(new ASN1Integer(2)), new DEROctetString(new byte[] {(byte) 0xaa})};
        // Each parser reads its stream once, so every check gets a new stream over the same bytes.
        // AsnStreamSource loads a set, SourceWrapper a sequence.
        assertEquals(new DERSet(elements), new AsnStreamSource(new AsnStreamParser(new ByteArrayInputStream(contents))).getLoadedObject());
        assertEquals(new DERSequence(elements), new SourceWrapper(new AsnStreamParser(new ByteArrayInputStream(contents))).toASN1Primitive());
        assertTrue(new AsnStreamSource(new AsnStreamParser(new ByteArrayInputStream(contents))).toASN1Primitive() instanceof BERSet);

        byte[] truncated = Hex.decode("020301");
        // On this input AsnStreamSource throws ASN1ParsingException, while SourceWrapper throws
        // IllegalStateException (with no cause) from toASN1Primitive and IOException from
        // getLoadedObject.
        assertThrows(ASN1ParsingException.class, () -> new AsnStreamSource(new AsnStreamParser(new ByteArrayInputStream(truncated))).toASN1Primitive());
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> new SourceWrapper(new AsnStreamParser(new ByteArrayInputStream(truncated))).toASN1Primitive());
        assertNull(failure.getCause());
        assertThrows(java.io.IOException.class, () -> new SourceWrapper(new AsnStreamParser(new ByteArrayInputStream(truncated))).getLoadedObject());
    }

    @Test
    void key1PostQuantumKeysDecodeEncodeAndCompareByEncoding() throws Exception {
        NTRUKeyPairGenerator ntru = new NTRUKeyPairGenerator();
        ntru.init(new NTRUKeyGenerationParameters(RANDOM, NTRUParameters.ntruhps2048509));
        SubjectPublicKeyInfo ntruInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(ntru.generateKeyPair().getPublic());
        SubjectPublicKeyInfo otherNtruInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(ntru.generateKeyPair().getPublic());
        // Each scheme gives assertKeys three keys: one key, a second over the same info, and one
        // from another generated pair.
        assertKeys(new NtruPublicKey(ntruInfo), new NtruPublicKey(ntruInfo), new NtruPublicKey(otherNtruInfo), ntruInfo.getEncoded(), "NTRU", "X.509");

        BIKEKeyPairGenerator bike = new BIKEKeyPairGenerator();
        bike.init(new BIKEKeyGenerationParameters(RANDOM, BIKEParameters.bike128));
        org.bouncycastle.asn1.pkcs.PrivateKeyInfo bikeInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(bike.generateKeyPair().getPrivate());
        assertKeys(new Pkcs8PrivateKey(bikeInfo), new Pkcs8PrivateKey(bikeInfo),
                new Pkcs8PrivateKey(PrivateKeyInfoFactory.createPrivateKeyInfo(bike.generateKeyPair().getPrivate())), bikeInfo.getEncoded(), "BIKE128", "PKCS#8");

        FalconKeyPairGenerator falcon = new FalconKeyPairGenerator();
        falcon.init(new FalconKeyGenerationParameters(RANDOM, FalconParameters.falcon_512));
        AsymmetricCipherKeyPair pair = falcon.generateKeyPair(), other = falcon.generateKeyPair();
        org.bouncycastle.asn1.pkcs.PrivateKeyInfo falconInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate());
        PrivateKeyWrapper falconPrivate = new PrivateKeyWrapper(falconInfo);
        assertKeys(falconPrivate, new PrivateKeyWrapper(falconInfo), new PrivateKeyWrapper(PrivateKeyInfoFactory.createPrivateKeyInfo(other.getPrivate())),
                falconInfo.getEncoded(), "FALCON-512", "PKCS#8");
        // getEncoded returns a new array on each call, so writing into one returned array does not
        // alter the next.
        assertNotSame(falconPrivate.getEncoded(), falconPrivate.getEncoded());
        SubjectPublicKeyInfo falconPublic = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic());
        assertKeys(new PublicKeyImpl(falconPublic), new PublicKeyImpl(falconPublic),
                new PublicKeyImpl(SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(other.getPublic())), falconPublic.getEncoded(), "FALCON-512", "X.509");

        XMSSKeyPairGenerator xmss = new XMSSKeyPairGenerator();
        xmss.init(new XMSSKeyGenerationParameters(new XMSSParameters(4, new SHA256Digest()), RANDOM));
        org.bouncycastle.asn1.pkcs.PrivateKeyInfo xmssInfo = PrivateKeyInfoFactory.createPrivateKeyInfo(xmss.generateKeyPair().getPrivate());
        assertKeys(new XmssPrivateKey(xmssInfo), new XmssPrivateKey(xmssInfo),
                new XmssPrivateKey(PrivateKeyInfoFactory.createPrivateKeyInfo(xmss.generateKeyPair().getPrivate())), xmssInfo.getEncoded(), "XMSS", "PKCS#8");

        byte[] key = {1, 2, 3, 4};
        // The nonce holds the same four bytes passed in; the 32 leaves them unchanged.
        assertArrayEquals(key, new IvParameterSpecWithKey(32, key).nonce);
    }

    /**
     * Checks the wrapper's encoding, algorithm and format; that two wrappers over the same info
     * are equal with equal hashes; and that a wrapper over another key differs both in bytes and
     * in equals.
     */
    static void assertKeys(java.security.Key key, java.security.Key same, java.security.Key other, byte[] encoding, String algorithm, String format) {
        assertArrayEquals(encoding, key.getEncoded());
        assertEquals(algorithm, key.getAlgorithm());
        assertEquals(format, key.getFormat());
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertFalse(Arrays.equals(key.getEncoded(), other.getEncoded()));
        assertNotEquals(key, other);
    }

    /** The root of FORS tree node (height, global index), built from the secret seed alone. */
    static byte[] node(SlhDsaShakeEngine engine, HashAddress tree, byte[] secretSeed, byte[] publicSeed, int height, int index) {
        HashAddress address = new HashAddress(tree);
        // A leaf takes two steps: prf derives a secret from the seeds, then hashOne hashes it
        // after the word at offset 16 is rewritten. The two steps therefore use addresses that
        // differ at most there.
        if (height == 0) {
            address.setTypeAndClear(6);
            // The word at offset 20 is copied from tree after setTypeAndClear, so the leaf keeps
            // tree's value there whatever the clear did.
            Pack.intToBigEndian(Pack.bigEndianToInt(tree.bytes, 20), address.bytes, 20);
            Pack.intToBigEndian(index, address.bytes, 28);
            byte[] secret = engine.prf(address, publicSeed, secretSeed);
            Pack.intToBigEndian(3, address.bytes, 16);
            return engine.hashOne(address, publicSeed, secret);
        }
        // The children of node (h, i) are (h-1, 2i) and (h-1, 2i+1), so index counts across all
        // trees at that height. For example, root (2, 1) has children (1, 2) and (1, 3), and its
        // leaves are indexes 4 to 7.
        byte[] left = node(engine, tree, secretSeed, publicSeed, height - 1, 2 * index);
        byte[] right = node(engine, tree, secretSeed, publicSeed, height - 1, 2 * index + 1);
        // Height at offset 24 and index at offset 28 name the parent whose two children are hashed
        // together.
        Pack.intToBigEndian(height, address.bytes, 24);
        Pack.intToBigEndian(index, address.bytes, 28);
        return engine.hashPair(address, publicSeed, left, right);
    }

    @Test
    void sig1ForsPublicKeyFromSignatureEqualsKeyFromSecretSeed() {
        SlhDsaShakeEngine engine = new SlhDsaShakeEngine();
        // The digest bytes are i*37 cast to a byte, which wraps: i = 7 gives 259, stored as 3.
        byte[] secretSeed = new byte[16], publicSeed = new byte[16], digest = new byte[25];
        for (int i = 0; i < 16; i++) {
            secretSeed[i] = (byte) i;
            publicSeed[i] = (byte) (100 + i);
        }
        for (int i = 0; i < 25; i++) {
            digest[i] = (byte) (i * 37);
        }
        HashAddress address = new HashAddress();
        // Setting byte 3 and the value 5 at offset 20 makes the expected key depend on these
        // fields, so signing and recovery must carry them through.
        address.bytes[3] = 1;
        address.setTypeAndClear(3);
        Pack.intToBigEndian(5, address.bytes, 20);

        // The expected key is built without signing: tree i's root is node (treeHeight, i), and
        // all roots are compressed in order under a separate roots address.
        byte[][] roots = new byte[engine.treeCount][];
        for (int i = 0; i < engine.treeCount; i++) {
            roots[i] = node(engine, address, secretSeed, publicSeed, engine.treeHeight, i);
        }
        HashAddress rootsAddress = new HashAddress(address);
        rootsAddress.setTypeAndClear(4);
        // As in address, offset 20 holds 5, rewritten after setTypeAndClear(4).
        Pack.intToBigEndian(5, rootsAddress.bytes, 20);
        byte[] publicKey = engine.compress(rootsAddress, publicSeed, org.bouncycastle.util.Arrays.concatenate(roots));

        SecretSharingScheme fors = new SecretSharingScheme(engine);
        // sign and publicKeyFromSignature each get their own HashAddress built from address.
        ForsTreeSignature[] signature = fors.sign(new HashAddress(address), digest, secretSeed, publicSeed);
        byte[] recovered = fors.publicKeyFromSignature(signature, digest, publicSeed, new HashAddress(address));
        assertArrayEquals(publicKey, recovered);
        // Bouncy Castle's FORS (SLH-DSA-SHAKE-128f) gives this key for the same inputs.
        assertEquals("05fbb906aa39dd43b78406340795a821", Hex.toHexString(recovered));
        // 0xab splits into two 4-bit values, high bits first: 0xa is 10 and 0xb is 11.
        assertArrayEquals(new int[] {10, 11}, SecretSharingScheme.unpackBits(4, 2, new byte[] {(byte) 0xab}));

        // Flipping one digest bit must change the recovered key, so recovery depends on the digest
        // and not only on the signature.
        digest[0] ^= 1;
        assertFalse(Arrays.equals(publicKey, fors.publicKeyFromSignature(signature, digest, publicSeed, new HashAddress(address))));
    }
}
