// Stand-in for the Mac native library: reads MACUTILITIES_AB and MACUTILITIES_POWER.
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define N(m) JNICALL Java_com_branolio_util_MacUtilities_##m

extern "C" {

JNIEXPORT void N(updateDockIconToRunning)(JNIEnv *env, jclass, jstring path) {
	const char *p = env->GetStringUTFChars(path, NULL);
	fprintf(stderr, "dock icon: %s\n", p);
	env->ReleaseStringUTFChars(path, p);
}

JNIEXPORT void N(updateDockIconToDefault)(JNIEnv *, jclass) {
	fprintf(stderr, "dock icon: default\n");
}

// All people in a list, or for me the first (null when none)
static jobject people(JNIEnv *env, bool me) {
	jclass list = env->FindClass("java/util/ArrayList");
	jclass props = env->FindClass("java/util/Properties");
	jclass reader = env->FindClass("java/io/FileReader");
	jobject all = env->NewObject(list, env->GetMethodID(list, "<init>", "()V"));
	const char *ab = getenv("MACUTILITIES_AB");
	char *files = strdup(ab ? ab : "");
	for (char *file = strtok(files, ":"); file; file = strtok(NULL, ":")) {
		jobject person = env->NewObject(props, env->GetMethodID(props, "<init>", "()V"));
		jobject in = env->NewObject(reader,
				env->GetMethodID(reader, "<init>", "(Ljava/lang/String;)V"), env->NewStringUTF(file));
		if (in) {
			env->CallVoidMethod(person, env->GetMethodID(props, "load", "(Ljava/io/Reader;)V"), in);
		}
		if (me || env->ExceptionCheck()) {
			free(files);
			return person;
		}
		env->CallBooleanMethod(all, env->GetMethodID(list, "add", "(Ljava/lang/Object;)Z"), person);
	}
	free(files);
	return me ? NULL : all;
}

JNIEXPORT jobject N(getABMe)(JNIEnv *env, jclass) {
	return people(env, true);
}

JNIEXPORT jobject N(getABPeople)(JNIEnv *env, jclass) {
	return people(env, false);
}

static volatile bool enabled;

JNIEXPORT void N(enableSystemPowerNotificationImpl)(JNIEnv *env, jclass c) {
	enabled = true;
	char line[256], *name = getenv("MACUTILITIES_POWER");
	FILE *file = fopen(name ? name : "", "r");
	if (!file) {
		return;
	}
	while (fgets(line, sizeof line, file) && enabled && !env->ExceptionCheck()) {
		env->CallStaticVoidMethod(c, env->GetStaticMethodID(c,
				strncmp(line, "sleep", 5) ? "fireSystemPowered" : "fireSystemSleeping", "()V"));
	}
	fclose(file);
}

JNIEXPORT void N(disableSystemPowerNotificationImpl)(JNIEnv *, jclass) {
	enabled = false;
}

}
