/*
 * Stand-in for the native library libpatcher-lib that PatcherLib loads. The game's own patching
 * can't be had here, so this library reads the stand-in's patch file format (see README):
 *
 *   UDPF                   first line, the magic
 *   key=value              one line per field: id, name, author, description, version,
 *                          regions (comma-separated: jp, glb), apk_version, asset_version, db_version
 *
 * ParsePatchFile returns the patch as a FlatBuffer (the PatchTable layout: field slots 4 to 20 in
 * the order above, regions a vector of strings), or throws for a file that is not a patch.
 * ApplyPatches puts the picked patch files into the directory the game reads them from.
 */
#include <jni.h>
#include <dirent.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FIELD_COUNT 9
static const char *FIELD_KEYS[FIELD_COUNT] = {
    "id", "name", "author", "description", "version", "regions", "apk_version", "asset_version", "db_version"
};
#define REGIONS_FIELD 5

typedef struct {
    unsigned char *data;
    size_t len;
    size_t cap;
} buffer_t;

static size_t put_bytes(buffer_t *b, const void *src, size_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2;
        b->data = realloc(b->data, b->cap);
    }
    size_t at = b->len;
    memcpy(b->data + at, src, n);
    b->len += n;
    return at;
}

/* Little-endian, as FlatBuffers are. */
static void set_u32(buffer_t *b, size_t at, uint32_t v) {
    for (int i = 0; i < 4; i++) b->data[at + i] = (unsigned char) (v >> (8 * i));
}

static void set_u16(buffer_t *b, size_t at, uint16_t v) {
    b->data[at] = (unsigned char) v;
    b->data[at + 1] = (unsigned char) (v >> 8);
}

static size_t put_u32(buffer_t *b, uint32_t v) {
    static const unsigned char zero[4];
    size_t at = put_bytes(b, zero, 4);
    set_u32(b, at, v);
    return at;
}

static void align4(buffer_t *b) {
    static const unsigned char zero[4];
    put_bytes(b, zero, (4 - b->len % 4) % 4);
}

/* A string: its length, its bytes and a closing NUL; returns where it starts. */
static size_t put_string(buffer_t *b, const char *s, size_t n) {
    align4(b);
    size_t at = put_u32(b, (uint32_t) n);
    put_bytes(b, s, n);
    put_bytes(b, "", 1);
    return at;
}

static void throw_new(JNIEnv *env, const char *cls, const char *message) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), message);
}

static void strip_line_end(char *line) {
    line[strcspn(line, "\r\n")] = '\0';
}

JNIEXPORT jbyteArray JNICALL
Java_com_garsalio_patcher_PatcherLib_ParsePatchFile(JNIEnv *env, jobject self, jstring jpath) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    FILE *in = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    if (in == NULL) {
        throw_new(env, "java/io/IOException", "unable to open the patch file");
        return NULL;
    }
    char *values[FIELD_COUNT] = {0};
    char line[4096];
    int is_patch = fgets(line, sizeof line, in) != NULL && (strip_line_end(line), strcmp(line, "UDPF") == 0);
    while (is_patch && fgets(line, sizeof line, in) != NULL) {
        strip_line_end(line);
        char *eq = strchr(line, '=');
        if (eq == NULL) continue;
        *eq = '\0';
        for (int i = 0; i < FIELD_COUNT; i++) {
            if (strcmp(line, FIELD_KEYS[i]) == 0) {
                free(values[i]);
                values[i] = strdup(eq + 1);
            }
        }
    }
    fclose(in);
    if (!is_patch || values[0] == NULL || values[0][0] == '\0') {
        for (int i = 0; i < FIELD_COUNT; i++) free(values[i]);
        throw_new(env, "java/lang/IllegalArgumentException", is_patch ? "the patch has no id" : "not a patch file");
        return NULL;
    }

    /* root offset, vtable, then the table: its offset to the vtable and one offset per field */
    buffer_t b = {0};
    put_u32(&b, 0);
    size_t vtable = b.len;
    for (int i = 0; i < 2 + FIELD_COUNT; i++) put_bytes(&b, "\0\0", 2);
    set_u16(&b, vtable, (uint16_t) (4 + 2 * FIELD_COUNT));
    set_u16(&b, vtable + 2, (uint16_t) (4 + 4 * FIELD_COUNT));
    align4(&b);
    size_t table = put_u32(&b, 0);
    set_u32(&b, table, (uint32_t) (table - vtable));
    set_u32(&b, 0, (uint32_t) table);
    for (int i = 0; i < FIELD_COUNT; i++) put_u32(&b, 0);

    for (int i = 0; i < FIELD_COUNT; i++) {
        if (values[i] == NULL) continue;
        size_t field = table + 4 + 4 * i;
        size_t target;
        if (i == REGIONS_FIELD) {
            /* a vector of strings: its count, then one offset per element */
            int count = 0;
            char *names[64];
            for (char *tok = strtok(values[i], ", "); tok != NULL && count < 64; tok = strtok(NULL, ", ")) {
                names[count++] = tok;
            }
            align4(&b);
            target = put_u32(&b, (uint32_t) count);
            for (int k = 0; k < count; k++) put_u32(&b, 0);
            for (int k = 0; k < count; k++) {
                size_t s = put_string(&b, names[k], strlen(names[k]));
                size_t slot = target + 4 + 4 * k;
                set_u32(&b, slot, (uint32_t) (s - slot));
            }
        } else {
            target = put_string(&b, values[i], strlen(values[i]));
        }
        set_u32(&b, field, (uint32_t) (target - field));
        set_u16(&b, vtable + 4 + 2 * i, (uint16_t) (4 + 4 * i));
        free(values[i]);
    }
    align4(&b);

    jbyteArray result = (*env)->NewByteArray(env, (jsize) b.len);
    (*env)->SetByteArrayRegion(env, result, 0, (jsize) b.len, (const jbyte *) b.data);
    free(b.data);
    return result;
}

static int copy_file(const char *from, const char *to) {
    FILE *in = fopen(from, "rb");
    if (in == NULL) return 0;
    FILE *out = fopen(to, "wb");
    if (out == NULL) {
        fclose(in);
        return 0;
    }
    char chunk[8192];
    size_t n;
    int ok = 1;
    while ((n = fread(chunk, 1, sizeof chunk, in)) > 0) {
        if (fwrite(chunk, 1, n, out) != n) ok = 0;
    }
    fclose(in);
    return fclose(out) == 0 && ok;
}

JNIEXPORT jboolean JNICALL
Java_com_garsalio_patcher_PatcherLib_ApplyPatches(JNIEnv *env, jobject self, jstring jdir, jobjectArray jfiles) {
    const char *dir = (*env)->GetStringUTFChars(env, jdir, NULL);
    char target[4096];
    /* the directory holds only the patches of this start */
    DIR *listing = opendir(dir);
    if (listing != NULL) {
        struct dirent *entry;
        while ((entry = readdir(listing)) != NULL) {
            size_t n = strlen(entry->d_name);
            if (n > 5 && strcmp(entry->d_name + n - 5, ".udpf") == 0) {
                snprintf(target, sizeof target, "%s/%s", dir, entry->d_name);
                remove(target);
            }
        }
        closedir(listing);
    }
    jboolean ok = JNI_TRUE;
    jsize count = (*env)->GetArrayLength(env, jfiles);
    for (jsize i = 0; i < count && ok; i++) {
        jstring jfile = (jstring) (*env)->GetObjectArrayElement(env, jfiles, i);
        const char *file = (*env)->GetStringUTFChars(env, jfile, NULL);
        const char *name = strrchr(file, '/');
        snprintf(target, sizeof target, "%s/%s", dir, name != NULL ? name + 1 : file);
        ok = copy_file(file, target) ? JNI_TRUE : JNI_FALSE;
        (*env)->ReleaseStringUTFChars(env, jfile, file);
    }
    (*env)->ReleaseStringUTFChars(env, jdir, dir);
    return ok;
}
