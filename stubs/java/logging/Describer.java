package logging;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in for a later firebase-components' ComponentRegistrarProcessor (not in the served 17.0.0): collects a registrar's components. */
public interface Describer {
    List collectComponents(ComponentRegistrar registrar);
}
