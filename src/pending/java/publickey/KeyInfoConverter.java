/*
 * Turns parsed public key info into the matching key parameter object. A static map, filled once
 * when the class loads, ties each algorithm identifier to a KeyType code. toKeyParameters looks up
 * the key's identifier, then switches on that code to decode the key bits and algorithm parameters
 * for the matching family. Every failure, including the IOException for an unknown identifier,
 * leaves through sneakyThrow unchanged, so callers can receive checked exceptions that the method
 * does not declare.
 */
package publickey;

import asn1.BitString;
import asn1.ObjectIdentifier;
import asn1.Primitive;
import asn1.Sequence;

import bytes.ByteUtils;

import digestkey.DigestNamedPublicKey;

import java.io.IOException;
import java.util.HashMap;

import keyasn1.DigestNameParams;
import keyasn1.KeyAlgorithms;
import keyasn1.MultiTreeKeyParams;
import keyasn1.SingleTreeKeyParams;
import keyasn1.TreeKeyData;

import keys.KeyParameters;

import leveledkey.LeveledPublicKey;

import multitree.MultiTreeParameters;

import plainkey.PlainPublicKey;

import resources.StringResolver;

import treekey.MultiTreePublicKey;
import treekey.SingleTreePublicKey;
import treekey.TreeParameters;

import x509.AlgorithmId;
import x509.PublicKeyInfo;

public abstract class KeyInfoConverter {
    /**
     * Keyed by algorithm identifier; two identifiers share code 1. The map is a public static raw
     * HashMap, so lookups need a cast to KeyType.
     */
    public static final HashMap algorithmTypes = new HashMap();

    static {
        algorithmTypes.put(KeyAlgorithms.securityLevelKey, new KeyType(1, 0));
        algorithmTypes.put(KeyAlgorithms.securityLevelKeyAlt, new KeyType(1, 0));
        algorithmTypes.put(KeyAlgorithms.digestNamedKey, new KeyType(2, 0));
        algorithmTypes.put(KeyAlgorithms.plainKey, new KeyType(0, 0));
        algorithmTypes.put(KeyAlgorithms.singleTreeKey, new KeyType(3, 0));
        algorithmTypes.put(KeyAlgorithms.multiTreeKey, new KeyType(4, 0));
    }

    public static KeyParameters toKeyParameters(PublicKeyInfo subjectPublicKeyInfo) {
        try {
            AlgorithmId keyAlgID = subjectPublicKeyInfo.algorithm;
            KeyType derivedType = (KeyType) algorithmTypes.get(keyAlgID.oid);
            if (derivedType == null) {
                throw new IOException("algorithm identifier in public key not recognised: " + keyAlgID.oid);
            }

            TreeKeyData treeKey = null;
            BitString keyData = subjectPublicKeyInfo.keyData;

            // Code 0 keeps the raw key bits, 1 looks up the security level by identifier, 2 reads
            // a digest name from the parameters, 3 builds a single-tree key, and every other code
            // builds a multi-tree key.
            switch (derivedType.value) {
                case 0:
                    byte[] enc = keyData.getBytes();
                    return new PlainPublicKey(enc);
                case 1:
                    // Uses the octet form of the bit string, while codes 0 and 2 use getBytes.
                    return new LeveledPublicKey((Integer) AlgorithmNames.securityLevels.get(keyAlgID.oid), keyData.getOctets());
                case 2:
                    byte[] keyBytes = keyData.getBytes();
                    return new DigestNamedPublicKey(AlgorithmNames.digestName(DigestNameParams.from(keyAlgID.parameters)), keyBytes);
                case 3:
                    SingleTreeKeyParams params = SingleTreeKeyParams.from(keyAlgID.parameters);

                    ObjectIdentifier curveOid = params.treeDigest.oid;

                    // The key bits are taken as TreeKeyData when they already are one, or wrapped
                    // from a generic sequence otherwise, so both forms are accepted.
                    Primitive derQ = subjectPublicKeyInfo.parsePublicKey();
                    if ((Object) derQ instanceof TreeKeyData) {
                        treeKey = (TreeKeyData) (Object) derQ;
                    } else if (derQ != null) {
                        treeKey = new TreeKeyData(Sequence.from(derQ));
                    }
                    // The tree height from the parameters is combined with the digest looked up
                    // from the tree-digest identifier.
                    TreeParameters dp = new TreeParameters(params.height, AlgorithmNames.digestFor(curveOid));
                    int min = 25;
                    com.google.firebase.messaging.t_2 ecPublicKeyParameters = new com.google.firebase.messaging.t_2(dp, min);
                    ecPublicKeyParameters.d = StringResolver.copyBytes(ByteUtils.copy(treeKey.seed));
                    ecPublicKeyParameters.c = StringResolver.copyBytes(ByteUtils.copy(treeKey.root));
                    return new SingleTreePublicKey(ecPublicKeyParameters);
                default:
                    // min was declared among case 3's statements and is in scope for the whole
                    // switch. It must be assigned again here because its case 3 initialiser does
                    // not run when control jumps to default.
                    min = 24;
                    MultiTreeKeyParams dhParams = MultiTreeKeyParams.from(keyAlgID.parameters);
                    ObjectIdentifier oid = dhParams.treeDigest.oid;
                    Primitive derQ2 = subjectPublicKeyInfo.parsePublicKey();
                    if ((Object) derQ2 instanceof TreeKeyData) {
                        treeKey = (TreeKeyData) (Object) derQ2;
                    } else if (derQ2 != null) {
                        treeKey = new TreeKeyData(Sequence.from(derQ2));
                    }
                    // Height, layers and digest together describe the multi-tree parameters; the
                    // seed and root are then filled in the same way as in case 3.
                    com.google.firebase.messaging.t_2 dhPublicKeyParameters = new com.google.firebase.messaging.t_2(new MultiTreeParameters(dhParams.height, dhParams.layers, AlgorithmNames.digestFor(oid)), min);
                    dhPublicKeyParameters.d = StringResolver.copyBytes(ByteUtils.copy(treeKey.seed));
                    dhPublicKeyParameters.c = StringResolver.copyBytes(ByteUtils.copy(treeKey.root));
                    return new MultiTreePublicKey(dhPublicKeyParameters);
            }
        } catch (Throwable thrown) {
            // Catches everything thrown by the lookup and decoding, including the IOException
            // above, and rethrows it unchanged rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
