/*
 * Builds a class in memory from tree nodes, using the project's LdcInsnNode to return a string
 * constant and its MultiANewArrayInsnNode to build a two-dimensional int array. It loads the class
 * through a throwaway loader and calls both methods by reflection, so the emitted bytecode is
 * actually run. It then clones each node and checks that the operands are kept. A second test
 * passes an attribute that implements the project's TextifierSupport and ASMifierSupport to
 * Textifier and ASMifier, and checks that each printer prints the attribute's own text.
 */
package aries.org.objectweb.asm;

import aries.org.objectweb.asm.tree.LdcInsnNode;
import aries.org.objectweb.asm.tree.MultiANewArrayInsnNode;
import aries.org.objectweb.asm.util.ASMifierSupport;
import aries.org.objectweb.asm.util.TextifierSupport;
import org.junit.Test;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.util.ASMifier;
import org.objectweb.asm.util.Printer;
import org.objectweb.asm.util.Textifier;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InsnNodeAndSupportTest {
    @Test
    public void nodesEmitCodeThatRunsAndCloneKeepsOperands() throws Exception {
        ClassNode cn = new ClassNode();
        cn.version = Opcodes.V1_8;
        cn.access = Opcodes.ACC_PUBLIC;
        cn.name = "Generated";
        cn.superName = "java/lang/Object";
        MethodNode ldc = new MethodNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "text", "()Ljava/lang/String;", null, null);
        ldc.instructions.add(new LdcInsnNode("hello"));
        ldc.instructions.add(new InsnNode(Opcodes.ARETURN));
        MethodNode multi = new MethodNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "grid", "()[[I", null, null);
        // The two pushed constants are the dimension sizes, outer first, so the result is 2 rows
        // of 3 ints, as checked below.
        multi.instructions.add(new InsnNode(Opcodes.ICONST_2));
        multi.instructions.add(new InsnNode(Opcodes.ICONST_3));
        // dims of 2 makes the instruction pop both sizes from the stack.
        multi.instructions.add(new MultiANewArrayInsnNode("[[I", 2));
        multi.instructions.add(new InsnNode(Opcodes.ARETURN));
        cn.methods.add(ldc);
        cn.methods.add(multi);
        // COMPUTE_FRAMES has the writer work out stack map frames, which a version 1.8 class needs
        // to pass verification, because these nodes carry none.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        cn.accept(cw);
        final byte[] code = cw.toByteArray();
        // defineClass is protected, so an anonymous subclass with the test's loader as parent
        // exposes it through load.
        Class<?> c = new ClassLoader(getClass().getClassLoader()) {
            Class<?> load() {
                return defineClass("Generated", code, 0, code.length);
            }
        }.load();
        // Both methods are static, so invoke is called with a null receiver.
        assertEquals("hello", c.getMethod("text").invoke(null));
        int[][] grid = (int[][]) c.getMethod("grid").invoke(null);
        assertEquals(2, grid.length);
        assertEquals(3, grid[1].length);

        // clone takes a label map, and an empty one is enough because neither node refers to
        // labels.
        LdcInsnNode ldcClone = (LdcInsnNode) ldc.instructions.getFirst().clone(new HashMap<>());
        assertEquals("hello", ldcClone.cst);
        assertEquals(Opcodes.LDC, ldcClone.getOpcode());
        MultiANewArrayInsnNode multiClone = (MultiANewArrayInsnNode) multi.instructions.get(2).clone(new HashMap<>());
        assertEquals("[[I", multiClone.desc);
        assertEquals(2, multiClone.dims);
    }

    /**
     * A class-level attribute named "Note". Because it implements both support interfaces, the
     * printers are expected to print it with textify and asmify.
     */
    static class Note extends Attribute implements TextifierSupport, ASMifierSupport {
        Note() {
            super("Note");
        }

        public void textify(StringBuilder stringBuilder, Map<Label, String> labelNames) {
            stringBuilder.append("note printed by itself");
        }

        public void asmify(StringBuilder stringBuilder, String varName, Map<Label, String> labelNames) {
            stringBuilder.append(varName).append(" = new Note();");
        }
    }

    private static String print(Printer printer) {
        // The attribute is the only thing visited, so the joined getText output holds just its
        // rendering.
        printer.visitClassAttribute(new Note());
        StringBuilder out = new StringBuilder();
        for (Object line : printer.getText())
            out.append(line);
        return out.toString();
    }

    @Test
    public void printersPrintAttributeThroughProjectInterfaces() {
        assertTrue(print(new Textifier()).contains("note printed by itself"));
        assertTrue(print(new ASMifier()).contains(" = new Note();"));
    }
}
