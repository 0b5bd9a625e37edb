/*
 * Decodes a metadata buffer in one of two ways, chosen by variant. Variant 0 reads an application
 * table bit by bit and returns an AitControl for each application that has both a URL base and a
 * URL extension. It returns null when the leading byte does not match or no entry qualifies. Any
 * other variant reads a single EventMessage from two strings, two unsigned integers and the
 * remaining bytes.
 */
package app.subtitle;

import app.crypto.CommunityCategoriesAdapter;
import app.eventmessage.EventMessage;
import app.extractor.CardsCallback;
import app.metadata.MetadataBundle;
import app.metadata.MetadataInputBuffer;
import app.text.TextCharsets;

import com.google.android.play.core.assetpacks.j0_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The type Dvb parser.
 */
public final class DvbParser extends j0_2 {
    /**
     * The Variant.
     */
    public final int variant;

    /**
     * Reads an event message from the given data.
     *
     * @param reader the reader positioned at the message
     * @return the event message
     */
    public static EventMessage parseMetadata(CommunityCategoriesAdapter reader) {
        String firstText = reader.readString();
        // getClass throws NullPointerException if the reader returned null, so both strings are
        // required.
        firstText.getClass();
        String secondText = reader.readString();
        secondText.getClass();
        long firstValue = reader.readUnsignedInt();
        long secondValue = reader.readUnsignedInt();
        // The payload is a copy of every byte from the current position to the limit, taken after
        // the two integers.
        byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new EventMessage(firstText, secondText, firstValue, secondValue, payload);
    }

    /**
     * Instantiates a new Dvb parser.
     *
     * @param variant the variant
     */
    public DvbParser(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Decodes the buffer into a metadata bundle.
     *
     * @return the decoded bundle, or null if nothing was found
     */
    @Override
    public final MetadataBundle m(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        switch (this.variant) {
            case 0:
                // Decode AIT (Application Information Table) from binary data
                if (buffer.get() == 116) {
                    CardsCallback bits = new CardsCallback(buffer.array(), buffer.limit());
                    bits.skipBits(12);
                    int sectionLength = bits.readBits(12);
                    // The 12-bit length counts the bytes after it, and the last 4 are excluded;
                    // for example, if it is read at byte 3 with length 50, entries stop before
                    // byte 49.
                    int sectionEnd = bits.getBytePosition() + sectionLength - 4;
                    bits.skipBits(44);
                    // Skips a variable-length block whose byte count comes from the next 12 bits.
                    bits.skipBytes(bits.readBits(12));
                    bits.skipBits(16);
                    ArrayList entries = new ArrayList<>();

                    while (bits.getBytePosition() < sectionEnd) {
                        // For each application: 48 skipped bits, an 8-bit control code, 4 skipped
                        // bits, then a 12-bit length that bounds its descriptors.
                        bits.skipBits(48);
                        int controlCode = bits.readBits(8);
                        bits.skipBits(4);
                        int descriptorsLength = bits.readBits(12);
                        int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                        String urlBase = null;
                        String urlExtension = null;

                        while (bits.getBytePosition() < descriptorsEnd) {
                            int tag = bits.readBits(8); // reads descriptor tag
                            int length = bits.readBits(8); // reads descriptor length
                            int descriptorEnd = bits.getBytePosition() + length;
                            if (tag == 2) {
                                int type = bits.readBits(16);
                                bits.skipBits(8);
                                if (type == 3) {
                                    // Each pass reads a length-prefixed URL base and skips a
                                    // counted list of length-prefixed extensions, and a later base
                                    // overwrites an earlier one.
                                    while (bits.getBytePosition() < descriptorEnd) {
                                        int urlLength = bits.readBits(8);
                                        Charset charset = TextCharsets.DEFAULT;
                                        byte[] bytes = new byte[urlLength];
                                        bits.readBytes(urlLength, bytes);
                                        urlBase = new String(bytes, charset);
                                        int skipCount = bits.readBits(8);
                                        for (int i = 0; i < skipCount; i++) {
                                            bits.skipBytes(bits.readBits(8));
                                        }
                                    }
                                }
                            } else if (tag == 21) {
                                // The whole body of this descriptor is the URL extension.
                                Charset charset = TextCharsets.DEFAULT;
                                byte[] bytes = new byte[length];
                                bits.readBytes(length, bytes);
                                urlExtension = new String(bytes, charset);
                            }
                            // Jumps to the descriptor's declared end whatever was read, so unknown
                            // tags are skipped; positions are in bits, hence the factor of 8.
                            bits.setPosition(descriptorEnd * 8);
                        }
                        bits.setPosition(descriptorsEnd * 8);

                        // An application missing either part is dropped; an empty extension yields
                        // the base alone, and otherwise base/ plus page gives base/page.
                        if (urlBase != null && urlExtension != null) {
                            entries.add(new AitControl(controlCode,
                                    urlExtension.length() != 0 ? urlBase.concat(urlExtension) : new String(urlBase)));
                        }
                    }

                    if (!entries.isEmpty()) {
                        return new MetadataBundle(entries);
                    }
                }
                return null;
            default:
                // This branch always returns a bundle holding exactly one EventMessage.
                return new MetadataBundle(parseMetadata(new CommunityCategoriesAdapter(buffer.array(), buffer.limit())));
        }
    }
}
