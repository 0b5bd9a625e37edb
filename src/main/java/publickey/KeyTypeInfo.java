package publickey;

/**
 * The base of the key types that publickey.KeyInfoConverter keys its algorithm table with; a
 * KeyType carries the type code the converter switches on.
 */
public abstract class KeyTypeInfo {
}
