package app.json

// Stands in for the library factory that ActionTask's last kind reaches as MediaItemMapper.create with
// an unidentified source (s5.f_2) and a class reference: it hands back the pair it was given.

import app.gallery.ui.MediaItemMapper

fun MediaItemMapper.create(source: Pair<s5.f_2, kotlin.jvm.internal.e_2>): Any = source
