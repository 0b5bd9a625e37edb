package com.elrevik.common.utils

/** The application that holds the app language's strings (ChatGroupClickListener): the same marker as [ScrollStateAware]. */
typealias LocalizedStringsHolder = ScrollStateAware
