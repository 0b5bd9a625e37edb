// Stand-in for a crypto library internal (Bouncy Castle's key pair generator, under an invented
// name; its signed jar takes no classes of ours): set up, then make key pairs.
package keygen;

public interface KeyPairGenerator {

    void k(KeyGenerationParameters params);

    com.google.gson.internal.c_2 m();
}
