/*
 * Holds a mutable, nullable File reference, which is null unless one is given.
 */
package com.tordatix.utils.album

import java.io.File

class OutputFileTaker (var file: File? = null)
