// Stand-in for a fotoapparat internal (the library is not served): an interface of its error
// package that app.callbacks2.TaskDispatcher declares; nothing calls a member of it, so it holds
// none.
package io.fotoapparat.error;

public interface a_2 {
}
