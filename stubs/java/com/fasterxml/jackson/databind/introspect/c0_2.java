// Stand-in for a Jackson internal under an obfuscated name (private in the served jar): what reads
// one value from a property's member.
package com.fasterxml.jackson.databind.introspect;

public interface c0_2 {

    Object z(AnnotatedMember member);
}
