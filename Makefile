JDK = $(shell dirname $$(dirname $$(readlink -f $$(which javac))))

all:
	javac -d target $$(find src -name '*.java')
	g++ -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o stubs/libmacutilities64.so stubs/macutilities.cpp
	MACUTILITIES_AB=src/test/ann:src/test/bo MACUTILITIES_POWER=src/test/power \
		java -Djava.library.path=stubs -cp target Example icon.png 2>&1 | diff - src/test/expected
	@echo 1 passed, 0 failed
