package app.music

import java.io.File

/**
 * Lists the .mp3 files under a folder, recursively, as maps with "file_name" and "file_path"
 * (the shape DelegateTask kind 9 turns into MusicSelectionDTOs for the music picker). The suffix
 * match is case-sensitive; an unreadable folder is skipped and the scan of its level goes on.
 * Results accumulate in [songs] across calls on one instance.
 */
class SongsScanner {
    val songs = ArrayList<HashMap<String, String>>()

    fun getPlayList(path: String): ArrayList<HashMap<String, String>>? {
        return try {
            for (file in File(path).listFiles() ?: return null) {
                if (file.isDirectory) {
                    if (getPlayList(file.absolutePath) == null) continue
                } else if (file.name.endsWith(".mp3")) {
                    songs.add(hashMapOf("file_path" to file.absolutePath, "file_name" to file.name))
                }
            }
            songs
        } catch (e: Exception) {
            null
        }
    }
}
